package at.dalvinix.dal.sync;

import at.dalvinix.model.FriendUserModel;

import app.model.FriendUserRepository;

import app.remote.FriendUserSync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.net.AsyncTaskExecutor;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service to sync user friends from remote server and update the local friends database.
 */
public final class UserFriendSyncService extends ObservableSyncService<UserFriendSyncService.RefreshObserver> {

  private final ApiController apiController;
  private final FriendUserSync syncAdapter;
  private final FriendUserRepository repository;
  private final TourStatisticSyncService tourStatisticSyncService;
  private final Logger logger = LoggerFactory.getLogger(UserFriendSyncService.class);


  public UserFriendSyncService(@NotNull ApiController apiController, @NotNull FriendUserSync syncAdapter, @NotNull FriendUserRepository repository, @NotNull TourStatisticSyncService tourStatisticSyncService) {
    this.apiController = apiController;
    this.syncAdapter = syncAdapter;
    this.repository = repository;
    this.tourStatisticSyncService = tourStatisticSyncService;
  }

  private void notifyOnRefreshFinished() {
    logger.trace("Notify syncServiceObserver about refresh finished");
    for (RefreshObserver observer : getObservers()) {
      observer.onRefreshFinished();
    }
  }

  /**
   * Returns Unit so the final continuation fits the Task<Unit> result type.
   */
  private Unit onFriendsRefreshed(Task<?> task) {
    notifyOnRefreshFinished();
    return Unit.INSTANCE;
  }

  private Continuation<Void, List<String>> updateFriends() {
    return task -> { return refreshFriendsList(UserFriendSyncService.this, task); };
  }

  /**
   * Replace the local friends with the remote ones and return the remote ids of the local friends
   */
  private static List<String> refreshFriendsList(UserFriendSyncService service, Task task) {
    List<FriendUserModel> friendUserModels = (List<FriendUserModel>) service.syncAdapter.list().getValue();
    // Local friends are always cleared first, so a null or empty remote list leaves the table
    // empty.
    service.repository.deleteAll();
    if (friendUserModels != null && !friendUserModels.isEmpty()) {
      service.repository.saveAll(friendUserModels);
    }
    // Ids are read back from the repository after saving, not from the remote list.
    Iterable<FriendUserModel> iterable = service.repository.findAll();
    List<String> remoteIds = new ArrayList<>();
    for (FriendUserModel friend : iterable) {
      String remoteId = friend.getRemoteId();
      if (remoteId == null) {
        // A missing remote id becomes an empty string, so the result has one entry per stored
        // friend.
        remoteId = "";
      }
      remoteIds.add(remoteId);
    }
    return remoteIds;
  }

  /**
   * Refresh the friend list and also send it to the statistic sync service, so this will synchronize the statistics
   *
   * @return the task for this operation
   */
  @NotNull
  public Task<Unit> refreshFriends() {
    // Each step runs after the previous one completes, whether it succeeded or failed, because
    // continueWith runs regardless of outcome; observers are notified even after a failed refresh.
    return apiController.updateApiToken()
            .continueWith(new AsyncTaskExecutor(), updateFriends())
            .continueWith(new AsyncTaskExecutor(), tourStatisticSyncService.createTourIdsContinuation())
            .continueWith(new AsyncTaskExecutor(), task -> onFriendsRefreshed(task));
  }

  /**
   * Implemented by classes, that want to get notified about refresh finished
   */
  public interface RefreshObserver extends SyncServiceObserver {
    /**
     * This is called, when the refresh request is finished
     */
    void onRefreshFinished();
  }
}
