/*
 * Assigns a ViewModel factory to a ProfileFragment's viewModelFactory field, replacing any earlier
 * value without checks.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.ProfileFragment;

/** @noinspection ALL*/
public final class ProfileViewModelBinder {
  public static void setViewModelFactory(ProfileFragment ProfileFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    ProfileFragment.viewModelFactory = viewModelFactory;
  }
}
