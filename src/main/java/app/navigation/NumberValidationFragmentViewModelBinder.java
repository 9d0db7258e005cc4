/*
 * Assigns a ViewModelProvider.Factory to a NumberValidationFragment's viewModelFactory field,
 * overwriting any earlier value and accepting null without checks.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.NumberValidationFragment;

/** @noinspection ALL*/
public final class NumberValidationFragmentViewModelBinder {
  public static void setViewModelFactory(NumberValidationFragment NumberValidationFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    NumberValidationFragment.viewModelFactory = viewModelFactory;
  }
}
