/*
 * Dagger-style factory that builds a FriendRequestViewModel from six providers. get() hands them
 * to newInstance, which resolves five into constructor arguments and then sets the FirebaseHelper
 * through ViewModelBaseInjector. Each get() call resolves the providers again and returns a new
 * instance.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The product type is FriendRequestViewModel, the same type that get() and newInstance return.
 */
public final class TourSync_Factory implements Factory<FriendRequestViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<FriendRequestManager> friendRequestManagerProvider;

  private final Provider<FriendRequestSyncService> friendRequestSyncServiceProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserFriendSyncService> userFriendSyncServiceProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public TourSync_Factory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<FriendRequestManager> friendRequestManagerProvider,
      Provider<FriendRequestSyncService> friendRequestSyncServiceProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserFriendSyncService> userFriendSyncServiceProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.friendRequestManagerProvider = friendRequestManagerProvider;
    this.friendRequestSyncServiceProvider = friendRequestSyncServiceProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.userFriendSyncServiceProvider = userFriendSyncServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public FriendRequestViewModel get() {
    // The providers are passed unresolved; newInstance calls get() on each of them.
    return newInstance(applicationServiceProvider, friendRequestManagerProvider, friendRequestSyncServiceProvider, friendsRepositoryProvider, userFriendSyncServiceProvider, firebaseHelperProvider);
  }

  public static TourSync_Factory create(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<FriendRequestManager> friendRequestManagerProvider,
      Provider<FriendRequestSyncService> friendRequestSyncServiceProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserFriendSyncService> userFriendSyncServiceProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new TourSync_Factory(applicationServiceProvider, friendRequestManagerProvider, friendRequestSyncServiceProvider, friendsRepositoryProvider, userFriendSyncServiceProvider, firebaseHelperProvider);
  }

  public static FriendRequestViewModel newInstance(
      Provider<AppSettingsManager> applicationService,
      Provider<FriendRequestManager> friendRequestManager,
      Provider<FriendRequestSyncService> syncService,
      Provider<FriendsRepository> friendsRepository,
      Provider<UserFriendSyncService> userFriendSyncService,
      Provider<FirebaseHelper> firebaseHelper) {
    // Resolution order follows the parameter list, and the FirebaseHelper provider is kept out of
    // the constructor call.
    FriendRequestViewModel instance = new FriendRequestViewModel(applicationService.get(), friendRequestManager.get(), syncService.get(), friendsRepository.get(), userFriendSyncService.get());
    // The tracker is injected after construction, so the constructor cannot use it through this
    // path.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelper.get());
    return instance;
  }
}
