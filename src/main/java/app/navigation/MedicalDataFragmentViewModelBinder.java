/*
 * Assigns a ViewModelProvider.Factory to a MedicalDataFragment's viewModelFactory field, replacing
 * any earlier value without validation.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.MedicalDataFragment;

/** @noinspection ALL*/
public final class MedicalDataFragmentViewModelBinder {
  public static void setViewModelFactory(MedicalDataFragment MedicalDataFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    MedicalDataFragment.viewModelFactory = viewModelFactory;
  }
}
