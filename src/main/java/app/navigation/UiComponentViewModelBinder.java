/*
 * Assigns a ViewModel factory to a FriendListFragment's viewModelFactory field, overwriting any
 * earlier value without checks.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.FriendListFragment;

/** @noinspection ALL*/
public final class UiComponentViewModelBinder {
  public static void setViewModelFactory(FriendListFragment UiComponent,
                                         ViewModelProvider.Factory viewModelFactory) {
    UiComponent.viewModelFactory = viewModelFactory;
  }
}
