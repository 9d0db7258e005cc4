/*
 * Injects a ViewModelProvider.Factory into an AuthenticationErrorFragment by writing it straight
 * into that fragment's public viewModelFactory field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.AuthenticationErrorFragment;

public final class AuthenticationErrorFragmentBinder {
    public static void setViewModelFactory(AuthenticationErrorFragment authenticationErrorFragment, ViewModelProvider.Factory factory) {
        authenticationErrorFragment.viewModelFactory = factory;
    }
}
