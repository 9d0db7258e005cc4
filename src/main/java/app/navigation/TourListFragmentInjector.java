package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.TourListFragment;

/**
 * Sets the ViewModel factory field on a TourListFragment.
 */
public final class TourListFragmentInjector {
  public static void setTourListObserver(TourListFragment instance, ViewModelProvider.Factory tourListObserver) {
    instance.viewModelFactory = tourListObserver;
  }
}
