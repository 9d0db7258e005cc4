/*
 * Five static setters each copy one dependency, such as a TourService or a UrlShortenService, into
 * a field of a TourDetailFragment. Parameter and field names differ; for example,
 * injectTourSyncState writes urlSyncService. No null check is made, and each call overwrites the
 * earlier value.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.UrlShortenService;
import at.dalvinix.ui.TourDetailFragment;

import app.core.RemoteConfigService;
import app.service.TourService;

public final class TourDetailFragmentInjector {
  public static void injectLocationProvider(TourDetailFragment instance, RemoteConfigService remoteConfigService) {
    instance.

remoteConfigService = remoteConfigService;

  }

  public static void injectTourRepository(TourDetailFragment instance, TourService tourRepository) {
    instance.

tourService = tourRepository;

  }

  public static void injectTourSyncHandler(TourDetailFragment instance, TourSyncService tourSyncHandler) {
    instance.

tourSyncService = tourSyncHandler;

  }

  public static void injectTourSyncState(TourDetailFragment instance, UrlShortenService tourSyncState) {
    instance.

urlSyncService = tourSyncState;

  }

  public static void injectViewModelFactory(TourDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
