/*
 * Builds SupportViewModel objects for Dagger. Each get() resolves the AppSettingsManager provider
 * into the constructor argument and then sets the FirebaseHelper tracker through
 * ViewModelBaseInjector. The static create() and newInstance() repeat the constructor and get().
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModelFactory implements Factory<SupportViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<FirebaseHelper> trackerProvider;

  public SupportViewModelFactory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportViewModel get() {
    return newInstance(applicationServiceProvider, trackerProvider);
  }

  public static SupportViewModelFactory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    return new SupportViewModelFactory(applicationServiceProvider, trackerProvider);
  }

  public static SupportViewModel newInstance(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    // A new instance is made per call. The tracker is injected only after the constructor has
    // returned.
    SupportViewModel instance = new SupportViewModel(applicationServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, trackerProvider.get());
    return instance;
  }
}
