/*
 * Builds TourDetailViewModel objects for Dagger. The ten providers given to the constructor are
 * stored, and each get() turns them into a fresh view model. Nine of them become constructor
 * arguments, and the tenth supplies the analytics tracker, which ViewModelBaseInjector sets after
 * construction. The static create() and newInstance() repeat the constructor and get() for callers
 * that have no factory instance. The stored providers are the only state, so calls do not affect
 * each other.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.core.DeviceService;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.ImageService;
import app.service.MapService;
import app.service.TourService;
import app.service.UserProfileService;
import app.util2.FileCompressor;

import at.dalvinix.dal.sync.TourSyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The object produced is a TourDetailViewModel, and get() is the method the Dagger component calls
 * each time it needs one.
 */
public final class FilterViewModelFactory implements Factory<TourDetailViewModel> {
  /**
   * Providers are kept unresolved, and their get() runs only inside newInstance. Each view model
   * therefore receives whatever the providers return at that moment.
   */
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<DeviceService> authServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<TourSyncService> syncQueueProvider;

  private final Provider<MapService> newsServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<BikeService> authServiceProvider2;

  private final Provider<ImageService> filterServiceProvider;

  private final Provider<FileCompressor> mapServiceProvider;

  /**
   * The tracker is not a constructor argument. It is used only for the member injection that
   * follows construction.
   */
  private final Provider<FirebaseHelper> trackerProvider;

  public FilterViewModelFactory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<DeviceService> authServiceProvider, Provider<TourService> tourServiceProvider,
      Provider<TourSyncService> syncQueueProvider, Provider<MapService> newsServiceProvider,
      Provider<UserProfileService> userServiceProvider, Provider<BikeService> authServiceProvider2,
      Provider<ImageService> filterServiceProvider, Provider<FileCompressor> mapServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.syncQueueProvider = syncQueueProvider;
    this.newsServiceProvider = newsServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.authServiceProvider2 = authServiceProvider2;
    this.filterServiceProvider = filterServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TourDetailViewModel get() {
    // Passes the stored providers to the static newInstance in the same order the constructor
    // received them.
    return newInstance(applicationServiceProvider, authServiceProvider, tourServiceProvider, syncQueueProvider, newsServiceProvider, userServiceProvider, authServiceProvider2, filterServiceProvider, mapServiceProvider, trackerProvider);
  }

  /**
   * Static twin of the constructor, taking the same parameters in the same order.
   */
  public static FilterViewModelFactory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<DeviceService> authServiceProvider,
      Provider<TourService> tourServiceProvider,
      Provider<TourSyncService> syncQueueProvider,
      Provider<MapService> newsServiceProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<BikeService> authServiceProvider2,
      Provider<ImageService> filterServiceProvider,
      Provider<FileCompressor> mapServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    return new FilterViewModelFactory(applicationServiceProvider, authServiceProvider, tourServiceProvider, syncQueueProvider, newsServiceProvider, userServiceProvider, authServiceProvider2, filterServiceProvider, mapServiceProvider, trackerProvider);
  }

  /**
   * The arguments are positional. The nine resolved values must line up with the
   * TourDetailViewModel constructor's parameters in this exact order.
   */
  public static TourDetailViewModel newInstance(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<DeviceService> authServiceProvider, Provider<TourService> tourServiceProvider,
      Provider<TourSyncService> syncQueueProvider, Provider<MapService> newsServiceProvider,
      Provider<UserProfileService> userServiceProvider, Provider<BikeService> authServiceProvider2,
      Provider<ImageService> filterServiceProvider, Provider<FileCompressor> mapServiceProvider,
      Provider<FirebaseHelper> trackerProvider) {
    // Each provider's get() is called once per view model, left to right in argument order.
    TourDetailViewModel instance = new TourDetailViewModel(applicationServiceProvider.get(), authServiceProvider.get(), tourServiceProvider.get(), syncQueueProvider.get(), newsServiceProvider.get(), userServiceProvider.get(), authServiceProvider2.get(), filterServiceProvider.get(), mapServiceProvider.get());
    // Runs after the constructor returns, so the tracker is not yet set while the
    // TourDetailViewModel constructor executes.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, trackerProvider.get());
    return instance;
  }
}
