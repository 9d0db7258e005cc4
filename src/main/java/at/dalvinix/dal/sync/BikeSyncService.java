/*
 * Synchronizes bike models through the queued save and full-sync flow of BaseSyncService, with one
 * extra step: before a bike is saved, its profile image is sent through ImageSyncService.
 * saveBikeToServer chains that image save after the current running task, then calls doSave on an
 * AsyncTaskExecutor, and hands the chain to queueSaveTask so the model is tracked in the sync
 * queue.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.BikeModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.net.AsyncTaskExecutor;

import javax.inject.Inject;

import kotlin.Unit;

import app.model.BikeRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.BikeRemoteRepository;

public final class BikeSyncService
    extends BaseSyncService<BikeModel> {

    @NotNull private final ImageSyncService imageSyncService;

    @NotNull private final Logger log2;

    /**
     * Overrides the base accessor so the inherited sync and save steps log under this class's
     * logger.
     */
    @Override
    protected @NotNull Logger getLog(){
        return log2;
    }

    @Inject
    public BikeSyncService(
        @NotNull final ApiController apiController,
        @NotNull final BikeRemoteRepository syncAdapter,
        @NotNull final BikeRepository repository,
        @NotNull final ImageSyncService imageSyncService){
        super(apiController, syncAdapter, repository);

        this.imageSyncService = imageSyncService;

        this.log2 = LoggerFactory.getLogger(BikeSyncService.class);
    }

    private static class SavePicture
            implements Continuation<Unit, BikeModel> {

        final BikeModel model;
        final BikeSyncService service;
        SavePicture(final BikeModel model, final BikeSyncService service){
            this.model = model;
            this.service = service;
        }

        @Override
        public BikeModel then(@NotNull Task<Unit> it) {
            // Runs whether or not the image save succeeded, because continueWith invokes the
            // continuation on any completion.
            return service.doSave(model);
        }
    }

    @NotNull
    public Task<Unit> saveBikeToServer(@Nullable BikeModel model){

        if(model == null)
            return Tasks.call(() -> {
                getLog().warn("No model was passed for save to server. Don't start saveToServer task.");
                return Unit.INSTANCE;
            });

        // Unchanged bikes get a finished task without reaching queueSaveTask, so neither the sync
        // queue nor the running task chain changes.
        if(model.getSyncState() == RecordSyncState.unchanged)
            return Tasks.call(() -> {
                getLog().debug("Model is unchanged! No need to save it to server.");
                return Unit.INSTANCE;
            });

        Task task = afterRunningTask().continueWithTask(it -> imageSyncService.saveToServer(model.getProfileImage()))
            .continueWith(new AsyncTaskExecutor(),
            new SavePicture(model, this));

        return queueSaveTask(model, task);
    }
}
