/*
 * Static setters that assign eight services to the package-visible fields of ReceiverTarget, one
 * per method, so an injector in this package can fill it without reflection. Several method and
 * parameter names do not match the fields they set.
 */
package app.alert;

import auth.AuthenticationService;
import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserFriendSyncService;

public final class SyncFieldInjector {
  public static void injectShareSettings(ReceiverTarget target, AppSettingsManager shareSettings) {
    ((ReceiverTarget)target).shareSettings = shareSettings;
  }

  public static void injectImageLoader(ReceiverTarget target, AuthenticationService imageLoader) {
    ((ReceiverTarget)target).imageLoader = imageLoader;
  }

  /**
   * Sets friendRequestManager, not a field named after the method.
   */
  public static void injectAnalyticsHelper(ReceiverTarget target, FriendRequestManager analyticsHelper) {
    ((ReceiverTarget)target).friendRequestManager = analyticsHelper;
  }

  /**
   * This and the next four setters fill, in order, the friend request sync service, the
   * synchronizer, the friends repository, the user friend sync service and the user profile
   * service.
   */
  public static void injectSyncTask(ReceiverTarget target, FriendRequestSyncService syncTask) {
    ((ReceiverTarget)target).friendRequestSyncService = syncTask;
  }

  public static void injectSyncHelper(ReceiverTarget target, Synchronizer syncHelper) {
    ((ReceiverTarget)target).synchronizer = syncHelper;
  }

  public static void injectSyncStore(ReceiverTarget target, FriendsRepository syncStore) {
    ((ReceiverTarget)target).friendsRepository = syncStore;
  }

  public static void injectSyncClient(ReceiverTarget target, UserFriendSyncService syncClient) {
    ((ReceiverTarget)target).userFriendSyncService = syncClient;
  }

  public static void injectSyncCache(ReceiverTarget target, UserProfileService syncCache) {
    ((ReceiverTarget)target).userProfileService = syncCache;
  }
}
