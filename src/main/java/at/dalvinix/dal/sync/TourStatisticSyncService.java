/*
 * Refreshes the locally stored tour statistics from the remote source. Callers attach the
 * continuation from createTourIdsContinuation to a task that yields remote tour ids. When that
 * task succeeds, local statistics are cleared and those of each listed tour are fetched. The
 * signed-in user's own statistic is always fetched afterwards, and each fetched model is saved
 * only when the remote returns one.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.TourStatisticModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.service.UserProfileService;

import app.model.TourStatisticRepository;

import app.remote.TourStatisticRemoteRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TourStatisticSyncService
{
    @NotNull
    private final TourStatisticRemoteRepository syncAdapter;
    @NotNull
    private final TourStatisticRepository repository;
    private final UserProfileService userService;
    @NotNull
    private final Logger logger;

    public TourStatisticSyncService(@NotNull ApiController apiController, @NotNull TourStatisticRemoteRepository syncAdapter, @NotNull TourStatisticRepository repository, @NotNull UserProfileService userService) {
        Intrinsics.checkNotNullParameter(apiController, "apiController");
        Intrinsics.checkNotNullParameter(syncAdapter, "syncAdapter");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.syncAdapter = syncAdapter;
        this.repository = repository;
        this.userService = userService;
        Logger logger = LoggerFactory.getLogger(TourStatisticSyncService.class);
        Intrinsics.checkNotNullExpressionValue(logger, "getLogger(TourStatisticSyncService::class.java)");
        this.logger = logger;
    }

    @NotNull
    public Continuation<List<String>, Unit> createTourIdsContinuation() {
        // The raw cast lets a typed continuation be built from a lambda. The task's result is
        // treated as a list of ids only when the task succeeded.
        return (Continuation) task -> syncRemoteTourIds(this, task);
    }

    private static final Unit syncRemoteTourIds(TourStatisticSyncService tourStatisticSyncService, Task task) {
        Intrinsics.checkNotNullParameter(tourStatisticSyncService, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");

        // Local statistics are only deleted once the tour id task has succeeded.
        // If the tour id task failed, the tour statistics are skipped and the user's own
        // statistic is still synced.
        List<String> remoteTourIds = null;
        if (task.isSuccessful()) {
            tourStatisticSyncService.repository.deleteAll();
            // A successful task with a null list still clears local statistics, leaving only the
            // user's own statistic after the sync.
            remoteTourIds = (List) task.getResult();
        }

        if (remoteTourIds != null) {
            for (String tourId : remoteTourIds) {
                tourStatisticSyncService.syncTourStatistic(tourId);
            }
        }

        // Get also the statistics for the logged in user:
        String userId = tourStatisticSyncService.userService.getUser().getRemoteId();
        // A null remote id makes this check throw, which fails the continuation's task after the
        // tour statistics above have been handled.
        Intrinsics.checkNotNull(userId);
        tourStatisticSyncService.syncTourStatistic(userId);

        return Unit.INSTANCE;
    }

    private final void syncTourStatistic(String tourStatisticId) {
        // getValue unwraps the remote result. A null model is skipped, so a statistic missing
        // remotely is simply not saved.
        TourStatisticModel tourStatisticModel = (TourStatisticModel) this.syncAdapter.get(tourStatisticId).getValue();
        if (tourStatisticModel != null) {
            // The requested id is written into the model before saving, so the stored model
            // carries the id it was fetched by, whatever the payload held.
            tourStatisticModel.setRemoteId(tourStatisticId);

            this.repository.saveAndReload(tourStatisticModel);
        }
    }
}
