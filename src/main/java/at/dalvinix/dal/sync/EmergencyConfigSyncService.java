/*
 * Synchronizes emergency configuration models entirely through BaseSyncService's queued saves,
 * full sync and merge logic, adding only its own logger.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.EmergencyConfigModel;

import app.model.EmergencyConfigRepository;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.EmergencyConfigRemoteRepository;

public final class EmergencyConfigSyncService
    extends BaseSyncService<EmergencyConfigModel> {
    
    @NotNull private final Logger log3;
    /**
     * Routes every log call made by the inherited methods to this class's logger category.
     */
    @Override protected @NotNull Logger getLog(){
        return log3;
    }

    public EmergencyConfigSyncService(
        @NotNull final ApiController apiController,
        @NotNull final EmergencyConfigRemoteRepository syncAdapter,
        @NotNull final EmergencyConfigRepository repository){
        super(apiController, syncAdapter, repository);

        this.log3 = LoggerFactory.getLogger(EmergencyConfigSyncService.class);
    }
}
