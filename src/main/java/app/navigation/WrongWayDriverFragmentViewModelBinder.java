/*
 * Assigns a ViewModelProvider.Factory to a WrongWayDriverFragment's viewModelFactory field,
 * replacing any earlier value without validation.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.WrongWayDriverFragment;

/** @noinspection ALL*/
public final class WrongWayDriverFragmentViewModelBinder {
  public static void setViewModelFactory(
      WrongWayDriverFragment WrongWayDriverFragment,
      ViewModelProvider.Factory viewModelFactory) {
    WrongWayDriverFragment.viewModelFactory = viewModelFactory;
  }
}
