/*
 * Dagger Factory that builds PhoneValidationViewModel instances. Each get() call creates a new
 * view model with the user service from its provider, then injects the FirebaseHelper through
 * ViewModelBaseInjector. create only wraps the two providers; newInstance does the construction
 * and injection.
 */
package app.viewmodel;

import analytics.FirebaseHelper;
import app.service.UserProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidationViewModelFactory implements Factory<PhoneValidationViewModel> {
  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<FirebaseHelper> remoteConfigServiceProvider;

  public PhoneValidationViewModelFactory(Provider<UserProfileService> userServiceProvider,
      Provider<FirebaseHelper> remoteConfigServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public PhoneValidationViewModel get() {
    return newInstance(userServiceProvider, remoteConfigServiceProvider);
  }

  public static PhoneValidationViewModelFactory create(
      Provider<UserProfileService> userServiceProvider,
      Provider<FirebaseHelper> remoteConfigServiceProvider) {
    return new PhoneValidationViewModelFactory(userServiceProvider, remoteConfigServiceProvider);
  }

  public static PhoneValidationViewModel newInstance(
      Provider<UserProfileService> userServiceProvider,
      Provider<FirebaseHelper> remoteConfigServiceProvider) {
    // Providers are queried on each call; the tracker is injected after construction, so it is not
    // available inside the constructor.
    PhoneValidationViewModel instance = new PhoneValidationViewModel(userServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, remoteConfigServiceProvider.get());
    return instance;
  }
}
