/*
 * Assigns a ViewModelProvider.Factory to an EmergencyContactFragment's viewModelFactory field,
 * replacing any earlier value without validation.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.EmergencyContactFragment;

/** @noinspection ALL*/
public final class EmergencyContactFragmentViewModelBinder {
  public static void setViewModelFactory(
      EmergencyContactFragment EmergencyContactFragment,
      ViewModelProvider.Factory viewModelFactory) {
    EmergencyContactFragment.viewModelFactory = viewModelFactory;
  }
}
