/*
 * Dagger factory that builds NotificationSettingsViewModel2 the same way. newInstance passes the
 * AuthenticationService, UserProfileService and NotificationSettingService into the constructor,
 * then injects the FirebaseHelper through ViewModelBaseInjector; get delegates to newInstance each
 * time.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import auth.AuthenticationService;
import app.auth.NotificationSettingService;
import app.service.UserProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenViewModelFactory implements Factory<NotificationSettingsViewModel2> {
  /**
   * Despite its name, this provider supplies the AuthenticationService.
   */
  private final Provider<AuthenticationService> statsProvider;

  private final Provider<UserProfileService> userServiceProvider;

  /**
   * Supplies the NotificationSettingService.
   */
  private final Provider<NotificationSettingService> prefsProvider;

  /**
   * Supplies the FirebaseHelper that is injected after construction.
   */
  private final Provider<FirebaseHelper> trackerProvider;

  public ScreenViewModelFactory(Provider<AuthenticationService> statsProvider, Provider<UserProfileService> userServiceProvider, Provider<NotificationSettingService> prefsProvider, Provider<FirebaseHelper> trackerProvider) {
    this.statsProvider = statsProvider;
    this.userServiceProvider = userServiceProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationSettingsViewModel2 get() {
    // Each call resolves all four providers again and returns a new view model.
    return newInstance(this.statsProvider, this.userServiceProvider, this.prefsProvider, this.trackerProvider);
  }

  public static ScreenViewModelFactory create(Provider<AuthenticationService> statsProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<NotificationSettingService> prefsProvider,
      Provider<FirebaseHelper> trackerProvider) {
    return new ScreenViewModelFactory(statsProvider, userServiceProvider, prefsProvider, trackerProvider);
  }

  public static NotificationSettingsViewModel2 newInstance(
      Provider<AuthenticationService> statsProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<NotificationSettingService> prefsProvider,
      Provider<FirebaseHelper> trackerProvider) {
    // The argument order must match the constructor: authentication, then user profile, then
    // notification setting service.
    NotificationSettingsViewModel2 instance = new NotificationSettingsViewModel2(statsProvider.get(), userServiceProvider.get(), prefsProvider.get());
    // The tracker is set only after the constructor returns, so the constructor cannot use it.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, trackerProvider.get());
    return instance;
  }
}
