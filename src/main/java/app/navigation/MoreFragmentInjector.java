/*
 * Assigns the given view model factory to the viewModelFactory field of a MoreFragment, replacing
 * any previous value.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.MoreFragment;

public final class MoreFragmentInjector {
  public static void injectViewModelFactory(MoreFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
