/*
 * Dagger factory that builds TourShareViewModel instances. It holds one Provider per dependency.
 * Each get call resolves every provider again, constructs the view model from five of them and
 * then injects the analytics helper from the sixth. The static create and newInstance methods
 * offer the same steps without needing a factory instance.
 */
package app.viewmodel;

import app.account.StorageService;
import app.service.AppSettingsManager;
import app.service.MapService;
import app.service.TourService;

import at.dalvinix.dal.sync.UrlShortenService;

import analytics.FirebaseHelper;

import javax.inject.Provider;

public final class RankingViewModelFactory implements dagger.internal.Factory<TourShareViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<MapService> mapServiceProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<UrlShortenService> urlSyncServiceProvider;

  /**
   * Supplies the FirebaseHelper used for member injection after construction, not as a constructor
   * argument.
   */
  private final Provider<FirebaseHelper> membersInjector;

  public RankingViewModelFactory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<MapService> mapServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<UrlShortenService> urlSyncServiceProvider,
      Provider<FirebaseHelper> membersInjector) {

    this.applicationServiceProvider = applicationServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.urlSyncServiceProvider = urlSyncServiceProvider;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new instance; nothing is cached here.
   */
  @Override
  public TourShareViewModel get() {
    return newInstance(applicationServiceProvider, tourServiceProvider, mapServiceProvider, storageServiceProvider, urlSyncServiceProvider, membersInjector);
  }

  public static RankingViewModelFactory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<MapService> mapServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<UrlShortenService> urlSyncServiceProvider,
      Provider<FirebaseHelper> membersInjector) {
    return new RankingViewModelFactory(applicationServiceProvider, tourServiceProvider, mapServiceProvider, storageServiceProvider, urlSyncServiceProvider, membersInjector);
  }

  public static TourShareViewModel newInstance(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<TourService> tourServiceProvider, Provider<MapService> mapServiceProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<UrlShortenService> urlSyncServiceProvider,
      Provider<FirebaseHelper> membersInjector) {
    // Construction comes first, so the analytics tracker is set only after the constructor has
    // returned and is not available inside it.
    TourShareViewModel instance = new TourShareViewModel(applicationServiceProvider.get(), tourServiceProvider.get(), mapServiceProvider.get(), storageServiceProvider.get(), urlSyncServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, membersInjector.get());
    return instance;
  }
}
