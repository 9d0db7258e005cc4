/*
 * Assigns a ViewModelProvider.Factory to a SettingsFragment's viewModelFactory field, replacing
 * any earlier value without validation.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.SettingsFragment;

/** @noinspection ALL*/
public final class SettingsFragmentViewModelBinder {
  public static void setViewModelFactory(SettingsFragment SettingsFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    SettingsFragment.viewModelFactory = viewModelFactory;
  }
}
