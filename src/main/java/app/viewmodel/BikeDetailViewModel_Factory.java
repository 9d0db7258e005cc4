/*
 * Dagger factory that builds BikeDetailViewModel. It holds eleven providers and resolves them only
 * when an instance is requested. Ten of the resolved services go to the constructor in its
 * parameter order. The eleventh, the analytics helper, is assigned afterwards through
 * ViewModelBaseInjector rather than through the constructor.
 */
package app.viewmodel;

import at.dalvinix.dal.sync.BikeSyncService;

import analytics.FirebaseHelper;

import app.core.RemoteConfigService;
import app.service.AppSettingsManager;
import app.service.BikeManufacturerService;
import app.service.BikeModelService;
import app.service.BikeService;
import app.service.ImageManager;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BikeDetailViewModel_Factory implements Factory<BikeDetailViewModel> {
  private final Provider<BikeService> bikeServiceProvider;

  private final Provider<BikeManufacturerService> manufacturerServiceProvider;

  private final Provider<BikeModelService> bikeModelServiceProvider;

  private final Provider<ImageManager> imageServiceProvider;

  private final Provider<BikeSyncService> bikeSyncServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<TrackerDeviceService> trackerDeviceServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  /**
   * Not a constructor dependency. newInstance injects its value into the finished instance.
   */
  private final Provider<FirebaseHelper> baseServiceProvider;

  /**
   * Stores the providers unresolved. Nothing is obtained from them until get() or newInstance
   * runs.
   */
  public BikeDetailViewModel_Factory(Provider<BikeService> bikeServiceProvider,
      Provider<BikeManufacturerService> manufacturerServiceProvider,
      Provider<BikeModelService> bikeModelServiceProvider,
      Provider<ImageManager> imageServiceProvider,
      Provider<BikeSyncService> bikeSyncServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<UserProfileService> userServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> baseServiceProvider) {
    this.bikeServiceProvider = bikeServiceProvider;
    this.manufacturerServiceProvider = manufacturerServiceProvider;
    this.bikeModelServiceProvider = bikeModelServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.bikeSyncServiceProvider = bikeSyncServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.applicationServiceProvider = applicationServiceProvider;
    this.trackerDeviceServiceProvider = trackerDeviceServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  /**
   * Each call builds a new view model and calls get() on every provider again.
   */
  @Override
  public BikeDetailViewModel get() {
    return newInstance(bikeServiceProvider, manufacturerServiceProvider, bikeModelServiceProvider, imageServiceProvider, bikeSyncServiceProvider, tourServiceProvider, userServiceProvider, applicationServiceProvider, trackerDeviceServiceProvider, remoteConfigServiceProvider, baseServiceProvider);
  }

  /**
   * Static entry equivalent to the constructor, taking the same eleven providers in the same
   * order.
   */
  public static BikeDetailViewModel_Factory create(Provider<BikeService> bikeServiceProvider,
      Provider<BikeManufacturerService> manufacturerServiceProvider,
      Provider<BikeModelService> bikeModelServiceProvider,
      Provider<ImageManager> imageServiceProvider,
      Provider<BikeSyncService> bikeSyncServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<UserProfileService> userServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> baseServiceProvider) {
    return new BikeDetailViewModel_Factory(bikeServiceProvider, manufacturerServiceProvider, bikeModelServiceProvider, imageServiceProvider, bikeSyncServiceProvider, tourServiceProvider, userServiceProvider, applicationServiceProvider, trackerDeviceServiceProvider, remoteConfigServiceProvider, baseServiceProvider);
  }

  /**
   * Resolves all providers, constructs the view model, then injects the analytics helper. The two
   * steps must stay in this order, because injection needs an existing instance.
   */
  public static BikeDetailViewModel newInstance(Provider<BikeService> bikeServiceProvider,
      Provider<BikeManufacturerService> manufacturerServiceProvider,
      Provider<BikeModelService> bikeModelServiceProvider,
      Provider<ImageManager> imageServiceProvider,
      Provider<BikeSyncService> bikeSyncServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<UserProfileService> userServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> baseServiceProvider) {
    // The ten services are passed positionally, so their order must match the view model
    // constructor's parameters exactly.
    BikeDetailViewModel instance = new BikeDetailViewModel(bikeServiceProvider.get(), manufacturerServiceProvider.get(), bikeModelServiceProvider.get(), imageServiceProvider.get(), bikeSyncServiceProvider.get(), tourServiceProvider.get(), userServiceProvider.get(), applicationServiceProvider.get(), trackerDeviceServiceProvider.get(), remoteConfigServiceProvider.get());
    // Runs after construction, so the loads the view model constructor starts run before the
    // analytics tracker is set.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, baseServiceProvider.get());
    return instance;
  }
}
