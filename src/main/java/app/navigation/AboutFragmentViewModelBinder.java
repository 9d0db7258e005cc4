/*
 * Assigns a ViewModelProvider.Factory to an AboutFragment by writing its viewModelFactory field
 * directly, with no checks.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.AboutFragment;

/** @noinspection ALL*/
public final class AboutFragmentViewModelBinder {
  public static void setViewModelFactory(AboutFragment AboutFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    AboutFragment.viewModelFactory = viewModelFactory;
  }
}
