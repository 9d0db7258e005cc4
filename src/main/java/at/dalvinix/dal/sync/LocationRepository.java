package at.dalvinix.dal.sync;

import at.dalvinix.model.TourModel;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

/**
 * Uploads the recorded GPS data of a tour; TourSyncService implements it.
 */
public interface LocationRepository {
    /**
     * The Task completes when the upload ends. Unit carries no value, only success or failure.
     */
    Task<Unit> uploadLocationData(TourModel tour);
}
