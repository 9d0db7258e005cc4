/*
 * Builds EmergencyContactsViewModel objects for Dagger. Six providers are stored. On each get(),
 * five of them are resolved, in order, into the constructor's AppSettingsManager,
 * UserProfileService, EmergencyConfigService, EmergencyConfigSyncService and RemoteConfigService
 * arguments. The FirebaseHelper tracker from the sixth is then set on the finished object through
 * ViewModelBaseInjector. The static create() and newInstance() repeat the constructor and get()
 * for callers with no factory instance.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.core.RemoteConfigService;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.EmergencyConfigSyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type argument fixes what get() returns: a new EmergencyContactsViewModel on every call.
 */
public final class SyncViewModelFactory implements Factory<EmergencyContactsViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<EmergencyConfigService> filterServiceProvider;

  private final Provider<EmergencyConfigSyncService> syncServiceProvider;

  private final Provider<RemoteConfigService> authServiceProvider;

  /**
   * Never passed to the constructor. It is used only for the member injection after construction.
   */
  private final Provider<FirebaseHelper> trackerProvider;

  public SyncViewModelFactory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<EmergencyConfigService> filterServiceProvider,
      Provider<EmergencyConfigSyncService> syncServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EmergencyContactsViewModel get() {
    // Passes the stored providers on in constructor order.
    return newInstance(applicationServiceProvider, userServiceProvider, filterServiceProvider, syncServiceProvider, authServiceProvider, trackerProvider);
  }

  public static SyncViewModelFactory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<EmergencyConfigService> filterServiceProvider,
      Provider<EmergencyConfigSyncService> syncServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    return new SyncViewModelFactory(applicationServiceProvider, userServiceProvider, filterServiceProvider, syncServiceProvider, authServiceProvider, trackerProvider);
  }

  /**
   * The parameter order must follow the EmergencyContactsViewModel constructor, because the
   * resolved values are passed positionally.
   */
  public static EmergencyContactsViewModel newInstance(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<EmergencyConfigService> filterServiceProvider,
      Provider<EmergencyConfigSyncService> syncServiceProvider,
      Provider<RemoteConfigService> authServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    // Each provider's get() runs once per view model, in the order written.
    EmergencyContactsViewModel instance = new EmergencyContactsViewModel(applicationServiceProvider.get(), userServiceProvider.get(), filterServiceProvider.get(), syncServiceProvider.get(), authServiceProvider.get());
    // The tracker is set only after construction, so code running inside the constructor cannot
    // use it.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, trackerProvider.get());
    return instance;
  }
}
