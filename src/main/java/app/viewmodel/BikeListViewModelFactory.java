/*
 * Dagger factory that builds BikeListViewModel. It keeps five providers; get delegates to
 * newInstance, which takes a value from each provider, builds the view model from the four
 * services, and then injects the FirebaseHelper through ViewModelBaseInjector. Every get call
 * constructs a new view model. create is a static equivalent of the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.BikeService;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikeListViewModelFactory implements Factory<BikeListViewModel> {
  private final Provider<BikeService> bikeServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<TrackerDeviceService> trackerDeviceServiceProvider;

  /**
   * Supplies the FirebaseHelper, which is not a constructor argument; newInstance injects it after
   * the view model is built.
   */
  private final Provider<FirebaseHelper> busProvider;

  public BikeListViewModelFactory(Provider<BikeService> bikeServiceProvider,
      Provider<TourService> tourServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<FirebaseHelper> busProvider) {
    this.bikeServiceProvider = bikeServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.trackerDeviceServiceProvider = trackerDeviceServiceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BikeListViewModel get() {
    // The providers are resolved on each call, not when the factory is created.
    return newInstance(this.bikeServiceProvider, this.tourServiceProvider, this.userServiceProvider, this.trackerDeviceServiceProvider, this.busProvider);
  }

  public static BikeListViewModelFactory create(Provider<BikeService> bikeServiceProvider,
      Provider<TourService> tourServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<FirebaseHelper> busProvider) {
    return new BikeListViewModelFactory(bikeServiceProvider, tourServiceProvider, userServiceProvider, trackerDeviceServiceProvider, busProvider);
  }

  public static BikeListViewModel newInstance(Provider<BikeService> bikeServiceProvider,
      Provider<TourService> tourServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<TrackerDeviceService> trackerDeviceServiceProvider,
      Provider<FirebaseHelper> busProvider) {
    // The argument order must match the view model constructor: bike, tour, user profile, then
    // tracker device service.
    BikeListViewModel instance = new BikeListViewModel(bikeServiceProvider.get(), tourServiceProvider.get(), userServiceProvider.get(), trackerDeviceServiceProvider.get());
    // Injection happens after construction, so nothing the constructor runs can rely on the
    // analytics tracker being set.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, busProvider.get());
    return instance;
  }
}
