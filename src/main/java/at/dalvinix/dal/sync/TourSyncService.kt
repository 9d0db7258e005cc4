/*
 * Keeps tours in step between local storage and the remote tour API. It fetches single tours,
 * live-tracking positions and tracker-finish results, and merges returned tours into local
 * storage. It also pushes local changes back to the server. Save and location-upload work is
 * chained after afterRunningTask(), and the resulting task is handed to queueSaveTask together
 * with the model. Image uploads are awaited before the tour itself is saved.
 */
package at.dalvinix.dal.sync

import app.model.TourRepository
import app.remote.TourRemoteRepository
import at.dalvinix.model.LiveTrackingPositionModel
import at.dalvinix.model.TourModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.AsyncTaskExecutor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TourSyncService @Inject constructor(
    apiController: ApiController,
    private val syncAdapter: TourRemoteRepository,
    private val repository: TourRepository,
    private val imageSyncService: ImageSyncService,
    private val bikeSyncService: BikeSyncService
) :
    BaseSyncService<TourModel>(apiController, syncAdapter, repository), LocationRepository {
    private val logger: Logger = LoggerFactory.getLogger(TourSyncService::class.java)

    fun syncRemoteTour(remoteId: String): Task<Unit> {
        return Tasks.call(
            AsyncTaskExecutor()
        ) {
            // If the remote result holds no value, nothing is merged and the task still completes
            // with Unit.
            syncAdapter.get(remoteId).value?.let {
                mergeRemoteModel(it)
            }
        }
    }

    suspend fun fetchLiveTrackingPosition(tourId: String): LiveTrackingPositionModel {
        // Runs the blocking remote call on the IO dispatcher so a caller on the main thread is not
        // blocked.
        return withContext(Dispatchers.IO) {
            syncAdapter.fetchLiveTrackingPosition(tourId)
        }
    }

    fun fetchLiveTrackingPositions(tour: TourModel): Task<List<LiveTrackingPositionModel>> {
        return Tasks.call(AsyncTaskExecutor()) {
            syncAdapter.fetchLiveTrackingPositions(tour)
        }
    }

    suspend fun finishTrackerTour(tourId: String): TourModel {
        return withContext(Dispatchers.IO) {
            val returnModel = syncAdapter.finishTrackerTour(tourId)
            // The finished tour is merged locally before it is returned, so the caller gets the
            // same data that was stored.
            mergeRemoteModel(returnModel)
            returnModel
        }
    }

    override fun saveToServer(model: TourModel?): Task<Unit> {
        // A null or unchanged model yields a task that only logs. Tasks.call without an executor
        // runs on the main thread and succeeds, so callers can still chain on the result.
        if (model == null) {
            return Tasks.call {
                logger.warn("No model was passed for save to server. Don't start saveToServer task.")
            }
        }

        if (model.syncState == RecordSyncState.unchanged) {
            return Tasks.call {
                logger.debug("Model is unchanged! No need to save it to server.")
            }
        }

        // The bike save's returned task is not part of the chain below, so the tour save does not
        // wait for it.
        bikeSyncService.saveToServer(model.bike)
        // Tasks.whenAll waits for every image upload. The following continueWith runs doSave on a
        // background executor even if an image upload failed, because continueWith runs whatever
        // the outcome.
        val saveModelTask = afterRunningTask().continueWithTask { Tasks.whenAll(saveImages(model)) }
            .continueWith(AsyncTaskExecutor()) { this.doSave(model) }
        return queueSaveTask(model, saveModelTask)
    }

    override fun uploadLocationData(model: TourModel): Task<Unit> {
        val task = afterRunningTask().continueWithTask { syncAdapter.uploadLocationData(model) }
            .addOnSuccessListener {
                logger.info("uploadLocationData onSuccess: ")
                // Only the upload timestamp, route URL and version are copied onto the stored
                // record. A null response or a missing local record with that id leaves local data
                // untouched.
                if (it.value == null) {
                    return@addOnSuccessListener
                }
                val newModel = it.value
                val localModel = repository.findById(newModel!!.id)
                    ?: return@addOnSuccessListener
                updateSyncStateAfterQueue(localModel)
                localModel.gpsFileUploadedAt = System.currentTimeMillis()
                localModel.routeUrl = newModel.routeUrl
                localModel.version = newModel.version
                repository.update(localModel)
            }
        return queueSaveTask(model, task)
    }

    /**
     * A null model or a tour without images gives an empty list, for which Tasks.whenAll completes
     * at once.
     */
    private fun saveImages(model: TourModel?): List<Task<Unit>> {
        val tasks = ArrayList<Task<Unit>>()
        model?.images?.forEach {
            tasks.add(imageSyncService.saveToServer(it))
        }
        return tasks
    }

    override fun getLog(): Logger {
        return logger
    }
}
