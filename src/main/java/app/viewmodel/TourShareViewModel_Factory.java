/*
 * Dagger-style factory that holds ten providers and builds a TourListViewModel. get() hands the
 * providers to newInstance, which resolves nine of them into constructor arguments and then
 * injects the FirebaseHelper through ViewModelBaseInjector. The providers are resolved inside
 * newInstance on each call, so every get() builds a new instance from whatever the providers
 * return at that time. create is a static helper that constructs the factory from the same ten
 * providers.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.TourService;
import app.service.UserProfileService;

import app.remote.TourRemoteRepository;

import app.util2.FileCompressor;

import at.dalvinix.dal.sync.TourSyncService;

import dagger.internal.Factory;

import app.core.DeviceService;

import javax.inject.Provider;

/**
 * The declared product type is TourListViewModel, which matches what get() and newInstance return.
 */
public final class TourShareViewModel_Factory implements Factory<TourListViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<TourSyncService> tourSyncServiceProvider;

  private final Provider<EmergencyConfigService> emergencyConfigServiceProvider;

  private final Provider<EmergencyContactService> emergencyContactServiceProvider;

  private final Provider<FileCompressor> fileCompressorProvider;

  private final Provider<TourRemoteRepository> tourRemoteRepositoryProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public TourShareViewModel_Factory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<TourService> tourServiceProvider,
      Provider<TourSyncService> tourSyncServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<FileCompressor> fileCompressorProvider,
      Provider<TourRemoteRepository> tourRemoteRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.tourSyncServiceProvider = tourSyncServiceProvider;
    this.emergencyConfigServiceProvider = emergencyConfigServiceProvider;
    this.emergencyContactServiceProvider = emergencyContactServiceProvider;
    this.fileCompressorProvider = fileCompressorProvider;
    this.tourRemoteRepositoryProvider = tourRemoteRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public TourListViewModel get() {
    // Passes the providers themselves rather than their values, so resolution happens in
    // newInstance.
    return newInstance(applicationServiceProvider, deviceServiceProvider, tourServiceProvider, tourSyncServiceProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, fileCompressorProvider, tourRemoteRepositoryProvider, userProfileServiceProvider, firebaseHelperProvider);
  }

  /**
   * Same argument order as the constructor; it only wraps the providers and resolves none of them.
   */
  public static TourShareViewModel_Factory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<TourService> tourServiceProvider,
      Provider<TourSyncService> tourSyncServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<FileCompressor> fileCompressorProvider,
      Provider<TourRemoteRepository> tourRemoteRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new TourShareViewModel_Factory(applicationServiceProvider, deviceServiceProvider, tourServiceProvider, tourSyncServiceProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, fileCompressorProvider, tourRemoteRepositoryProvider, userProfileServiceProvider, firebaseHelperProvider);
  }

  /**
   * The parameter order must match the call in get(); swapping two providers of the same type
   * would go unnoticed at compile time.
   */
  public static TourListViewModel newInstance(
      Provider<AppSettingsManager> applicationService, Provider<DeviceService> deviceService,
      Provider<TourService> tourService, Provider<TourSyncService> tourSyncSvc,
      Provider<EmergencyConfigService> emergencyConfigSvc,
      Provider<EmergencyContactService> emergencyContactSvc,
      Provider<FileCompressor> audioFileCompressor,
      Provider<TourRemoteRepository> tourRemoteRepository,
      Provider<UserProfileService> userProfileService, Provider<FirebaseHelper> firebaseHelper) {
    // Nine providers are resolved, in declaration order, as the constructor's arguments; the
    // FirebaseHelper is not one of them.
    TourListViewModel instance = new TourListViewModel(applicationService.get(), deviceService.get(), tourService.get(), tourSyncSvc.get(), emergencyConfigSvc.get(), emergencyContactSvc.get(), audioFileCompressor.get(), tourRemoteRepository.get(), userProfileService.get());
    // The analytics tracker is set after construction, so it is not available to the constructor
    // through this path.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelper.get());
    return instance;
  }
}
