/*
 * Injects a ViewModelProvider.Factory into a FriendsFragment by assigning its public
 * viewModelFactory field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.FriendsFragment;

public final class FriendsFragmentBinder {
    public static void setViewModelFactory(FriendsFragment friendsFragment, ViewModelProvider.Factory factory) {
        friendsFragment.viewModelFactory = factory;
    }
}
