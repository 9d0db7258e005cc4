/*
 * Builds FriendsViewModel instances for Dagger from six providers. get passes the stored providers
 * to the static newInstance. That method asks five of them for values to feed the constructor,
 * then asks the sixth for the analytics helper and sets it on the finished object through
 * ViewModelBaseInjector. The providers are asked again on every get, so each call yields a new
 * view model, and whether its services are shared depends on how those providers are scoped.
 * create is a static shorthand for the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendViewModelFactory implements Factory<FriendsViewModel> {
  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<FriendRequestManager> friendRequestManagerProvider;

  private final Provider<FriendRequestSyncService> friendRequestSyncServiceProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserFriendSyncService> userFriendSyncServiceProvider;

  /**
   * This one is not a constructor argument; its value goes in by field injection after
   * construction.
   */
  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public FriendViewModelFactory(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<UserFriendSyncService> userFriendSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.friendRequestManagerProvider = friendRequestManagerProvider;
    this.friendRequestSyncServiceProvider = friendRequestSyncServiceProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.userFriendSyncServiceProvider = userFriendSyncServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public FriendsViewModel get() {
    // Each call builds a fresh instance, and nothing is cached here.
    return newInstance(appSettingsManagerProvider, friendRequestManagerProvider, friendRequestSyncServiceProvider, friendsRepositoryProvider, userFriendSyncServiceProvider, firebaseHelperProvider);
  }

  public static FriendViewModelFactory create(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<UserFriendSyncService> userFriendSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    return new FriendViewModelFactory(appSettingsManagerProvider, friendRequestManagerProvider, friendRequestSyncServiceProvider, friendsRepositoryProvider, userFriendSyncServiceProvider, firebaseHelperProvider);
  }

  /**
   * Works without a factory instance, and its steps run in a fixed order: the constructor first,
   * then field injection.
   */
  public static FriendsViewModel newInstance(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<UserFriendSyncService> userFriendSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    FriendsViewModel instance = new FriendsViewModel(appSettingsManagerProvider.get(), friendRequestManagerProvider.get(), friendRequestSyncServiceProvider.get(), friendsRepositoryProvider.get(), userFriendSyncServiceProvider.get());
    // The tracker is set only after the constructor returns, so the FriendsViewModel constructor
    // cannot rely on it.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
    return instance;
  }
}
