/*
 * Writes four collaborators into a TourFragment: a TourService, a TrackerDeviceService, a
 * UrlShortenService and a ViewModel factory. Each setter assigns one field without checks, so the
 * setters do not depend on call order.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.dal.sync.UrlShortenService;
import at.dalvinix.ui.TourFragment;

import app.service.TourService;
import app.service.TrackerDeviceService;

/** @noinspection ALL*/
public final class TourFragmentViewModelBinder {
  public static void setTourDependency(TourFragment tourFragment,
                                       TourService syncManager) {
    // The TourService is stored in the syncManager field.
    tourFragment.syncManager = syncManager;
  }

  public static void setTrackerDeviceService(TourFragment tourFragment,
                                             TrackerDeviceService trackerDeviceService) {
    tourFragment.trackerDeviceService = trackerDeviceService;
  }

  public static void setSyncService(TourFragment tourFragment,
                                    UrlShortenService syncManager) {
    // The UrlShortenService goes into syncManager2, a field separate from the one that holds the
    // TourService.
    tourFragment.syncManager2 = syncManager;
  }

  public static void setViewModelFactory(TourFragment tourFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    tourFragment.viewModelFactory = viewModelFactory;
  }
}
