/*
 * Dagger factory for RegisterViewModel2 that holds nine providers. Eight are resolved as
 * constructor arguments in the constructor's parameter order. The ninth, a FirebaseHelper, is
 * handed to ViewModelBaseInjector once the object exists. get delegates to the static newInstance,
 * which resolves every provider again on each call, so each get returns a separate view model.
 * create is the static entry point for building the factory itself.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.UserSyncService;

import app.service.ReferralService;
import app.service.UserProfileService;

import com.google.android.gms.analytics.Tracker;

import auth.AuthenticationService;
import app.core.LoginService;
import app.core.RemoteConfigService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel2> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<UserSyncService> userSyncServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<ReferralSyncService> referralSyncServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  /**
   * Not a constructor argument; its value reaches the view model only through the injector call in
   * newInstance.
   */
  private final Provider<FirebaseHelper> dependencyProvider;

  public RegisterViewModel_Factory(Provider<Tracker> trackerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<UserSyncService> userSyncServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<ReferralSyncService> referralSyncServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    this.trackerProvider = trackerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.userSyncServiceProvider = userSyncServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.referralSyncServiceProvider = referralSyncServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RegisterViewModel2 get() {
    // Passes the providers themselves, not resolved values, so resolution happens inside
    // newInstance on every call.
    return newInstance(trackerProvider, authenticationServiceProvider, userServiceProvider, userSyncServiceProvider, loginServiceProvider, referralServiceProvider, referralSyncServiceProvider, remoteConfigServiceProvider, dependencyProvider);
  }

  /**
   * Same as calling the constructor: it stores the providers and resolves none of them yet.
   */
  public static RegisterViewModel_Factory create(Provider<Tracker> trackerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<UserSyncService> userSyncServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<ReferralSyncService> referralSyncServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    return new RegisterViewModel_Factory(trackerProvider, authenticationServiceProvider, userServiceProvider, userSyncServiceProvider, loginServiceProvider, referralServiceProvider, referralSyncServiceProvider, remoteConfigServiceProvider, dependencyProvider);
  }

  public static RegisterViewModel2 newInstance(Provider<Tracker> trackerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<UserSyncService> userSyncServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<ReferralSyncService> referralSyncServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    // Java evaluates arguments left to right, so the eight providers are resolved in parameter
    // order, tracker first and remote config last.
    RegisterViewModel2 instance = new RegisterViewModel2(trackerProvider.get(), authenticationServiceProvider.get(), userServiceProvider.get(), userSyncServiceProvider.get(), loginServiceProvider.get(), referralServiceProvider.get(), referralSyncServiceProvider.get(), remoteConfigServiceProvider.get());
    // Runs after the constructor has returned, so nothing in RegisterViewModel2's constructor can
    // depend on the FirebaseHelper.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, dependencyProvider.get());
    return instance;
  }
}
