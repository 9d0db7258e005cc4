/*
 * Two static setters write a TrackerDeviceService into trackerDeviceService and a view model
 * factory into viewModelFactory of a TrackerDetailFragment, replacing earlier values.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import app.service.TrackerDeviceService;

import at.dalvinix.ui.TrackerDetailFragment;

public final class TrackerDetailFragmentInjector {
  public static void injectTrackerRepository(TrackerDetailFragment instance, TrackerDeviceService trackerRepository) {
    instance.

trackerDeviceService = trackerRepository;

  }

  public static void injectViewModelFactory(TrackerDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
