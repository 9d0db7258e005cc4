/*
 * Builds SafetyViewModel instances for Dagger from four providers. get passes them to the static
 * newInstance, which takes three values for the constructor, including a SafetyProfileViewModel
 * from the service package. It then sets the analytics helper on the result through
 * ViewModelBaseInjector. Each get draws fresh values from the providers and returns a new view
 * model. create is a static wrapper around the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;
import app.service.SafetyProfileViewModel;
import app.service.UserProfileService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileViewModelFactory implements Factory<SafetyViewModel> {
  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<SafetyProfileViewModel> safetyProfileViewModelProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public ProfileViewModelFactory(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<SafetyProfileViewModel> safetyProfileViewModelProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.safetyProfileViewModelProvider = safetyProfileViewModelProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public SafetyViewModel get() {
    return newInstance(appSettingsManagerProvider, safetyProfileViewModelProvider, userProfileServiceProvider, firebaseHelperProvider);
  }

  public static ProfileViewModelFactory create(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<SafetyProfileViewModel> safetyProfileViewModelProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    return new ProfileViewModelFactory(appSettingsManagerProvider, safetyProfileViewModelProvider, userProfileServiceProvider, firebaseHelperProvider);
  }

  public static SafetyViewModel newInstance(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<SafetyProfileViewModel> safetyProfileViewModelProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
    // Constructor arguments go in the order settings, safety profile, user profile; the analytics
    // helper is not among them.
    SafetyViewModel instance = new SafetyViewModel(appSettingsManagerProvider.get(), safetyProfileViewModelProvider.get(), userProfileServiceProvider.get());
    // The tracker is set after construction, so the SafetyViewModel constructor runs without it.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
    return instance;
  }
}
