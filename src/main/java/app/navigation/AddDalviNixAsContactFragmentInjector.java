/*
 * Stores the given view model factory in the viewModelFactory field of an
 * AddDalviNixAsContactFragment, replacing any value it held before.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.AddDalviNixAsContactFragment;

public final class AddDalviNixAsContactFragmentInjector {
  public static void injectViewModelFactory(AddDalviNixAsContactFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
