/*
 * Builds ProfileViewModel instances for Dagger from eleven providers. get passes the stored
 * providers to the static newInstance, which draws ten values for the ProfileViewModel constructor
 * in its parameter order. It then sets the analytics helper on the new object through
 * ViewModelBaseInjector. Every get returns a new view model. That constructor registers the object
 * with the FriendRequestSyncService it receives, so each one stays on that service's observer list
 * until its onCleared runs. create is a static wrapper around the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.TourService;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;

import auth.AuthenticationService;
import app.core.LoginService;
import app.account.StorageService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileViewModelFactoryProvider implements Factory<ProfileViewModel> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<FriendRequestManager> friendRequestManagerProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<UserSyncService> userSyncServiceProvider;

  private final Provider<FriendRequestSyncService> friendRequestSyncServiceProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  /**
   * The only provider not passed to the constructor; it is used for field injection.
   */
  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public ProfileViewModelFactoryProvider(Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourService> tourServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<Synchronizer> synchronizerProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<LoginService> loginServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.friendRequestManagerProvider = friendRequestManagerProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.userSyncServiceProvider = userSyncServiceProvider;
    this.friendRequestSyncServiceProvider = friendRequestSyncServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are read inside newInstance, so each call gets whatever they return at that
    // moment.
    return newInstance(authenticationServiceProvider, userProfileServiceProvider, tourServiceProvider, friendsRepositoryProvider, friendRequestManagerProvider, synchronizerProvider, userSyncServiceProvider, friendRequestSyncServiceProvider, storageServiceProvider, loginServiceProvider, firebaseHelperProvider);
  }

  public static ProfileViewModelFactoryProvider create(Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourService> tourServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<Synchronizer> synchronizerProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<LoginService> loginServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    return new ProfileViewModelFactoryProvider(authenticationServiceProvider, userProfileServiceProvider, tourServiceProvider, friendsRepositoryProvider, friendRequestManagerProvider, synchronizerProvider, userSyncServiceProvider, friendRequestSyncServiceProvider, storageServiceProvider, loginServiceProvider, firebaseHelperProvider);
  }

  public static ProfileViewModel newInstance(Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourService> tourServiceProvider, Provider<FriendsRepository> friendsRepositoryProvider, Provider<FriendRequestManager> friendRequestManagerProvider, Provider<Synchronizer> synchronizerProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<FriendRequestSyncService> friendRequestSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<LoginService> loginServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    // The ProfileViewModel constructor already queries the authentication service and registers
    // with the friend request sync service, so those providers must yield ready objects at this
    // point.
    ProfileViewModel instance = new ProfileViewModel(authenticationServiceProvider.get(), userProfileServiceProvider.get(), tourServiceProvider.get(), friendsRepositoryProvider.get(), friendRequestManagerProvider.get(), synchronizerProvider.get(), userSyncServiceProvider.get(), friendRequestSyncServiceProvider.get(), storageServiceProvider.get(), loginServiceProvider.get());
    // The tracker is set only after the constructor returns. Methods that log analytics events,
    // such as login, can use it only once this line has run.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
    return instance;
  }
}
