/*
 * Supplies EmergencyContactViewModel objects to Dagger. On each get(), the DeviceService and
 * RemoteConfigService providers are resolved into the two constructor arguments. The
 * FirebaseHelper tracker is then set on the new object through ViewModelBaseInjector. The static
 * create() and newInstance() repeat the constructor and get() for callers without a factory
 * instance.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.core.DeviceService;
import app.core.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModelFactory implements Factory<EmergencyContactViewModel> {
  private final Provider<DeviceService> applicationServiceProvider;

  private final Provider<RemoteConfigService> authServiceProvider;

  /**
   * Used only after construction, never passed to the view model's constructor.
   */
  private final Provider<FirebaseHelper> trackerProvider;

  public SessionViewModelFactory(Provider<DeviceService> applicationServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EmergencyContactViewModel get() {
    return newInstance(applicationServiceProvider, authServiceProvider, trackerProvider);
  }

  public static SessionViewModelFactory create(
      Provider<DeviceService> applicationServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    return new SessionViewModelFactory(applicationServiceProvider, authServiceProvider, trackerProvider);
  }

  public static EmergencyContactViewModel newInstance(
      Provider<DeviceService> applicationServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    // Every call creates a new view model and resolves both providers again. The tracker is
    // attached only on the next line.
    EmergencyContactViewModel instance = new EmergencyContactViewModel(applicationServiceProvider.get(), authServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, trackerProvider.get());
    return instance;
  }
}
