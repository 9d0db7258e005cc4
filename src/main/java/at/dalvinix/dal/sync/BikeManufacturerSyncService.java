/*
 * Refreshes the locally stored bike manufacturer list from the server. syncBikeManufacturers first
 * refreshes the API token through ApiController, then runs the continuation from
 * updateBikeManufacturers on an AsyncTaskExecutor. That continuation lists the manufacturers
 * remotely, replaces the repository contents with them and stores the refresh time in
 * AppSettingsManager, which later runs read to decide whether to skip.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.BikeManufacturerModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.net.AsyncTaskExecutor;

import java.util.List;

import app.model.BikeManufacturerRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


import app.service.AppSettingsManager;

public final class BikeManufacturerSyncService {

    private final Logger log;
    private final ApiController apiController;
    /**
     * Remote source of the list; the fully qualified name keeps it apart from the imported local
     * app.model.BikeManufacturerRepository.
     */
    private final app.remote.BikeManufacturerRepository syncAdapter;
    private final BikeManufacturerRepository repository;
    private final AppSettingsManager applicationService;

    public BikeManufacturerSyncService(
            final ApiController apiController,
            final app.remote.BikeManufacturerRepository syncAdapter,
            final BikeManufacturerRepository repository,
            final AppSettingsManager applicationService){

        this.apiController = apiController;
        this.syncAdapter = syncAdapter;
        this.repository = repository;
        this.applicationService = applicationService;

        this.log = LoggerFactory.getLogger(BikeManufacturerSyncService.class);
    }

    public final Task<Void> syncBikeManufacturers(){
        return apiController.updateApiToken()
            .continueWith(new AsyncTaskExecutor(), updateBikeManufacturers());
    }

    public final Continuation<Void, Void> updateBikeManufacturers(){
        return updateBikeManufacturers(true);
    }

    public final Continuation<Void, Void> updateBikeManufacturers(boolean checkRefreshTimespan){
        return (task) -> {

            // 2592000000 ms are 30 days
            if((System.currentTimeMillis() - applicationService.getLastBikeResourcesRefresh()) <= 2592000000L
                    && !checkRefreshTimespan)
                log.debug("Last refresh of bike resources is not so long ago! Don't refresh it.");

            else{

                // Local data is deleted only after the list call, so a failed call keeps the stored
                // manufacturers while the refresh time stays unchanged.
                List<BikeManufacturerModel> manufacturers = syncAdapter.list().getValue();
                // Everything stored is removed before saving, so the repository ends up holding
                // exactly the fetched list, with no old entries merged in.
                repository.deleteAll();

                repository.saveAllWithModels(manufacturers);

                // Set only after the save, so an exception earlier in the block leaves the
                // previous refresh time in place.
                applicationService.setLastBikeResourcesRefresh(System.currentTimeMillis());
            }

            return null;
        };
    }

}
