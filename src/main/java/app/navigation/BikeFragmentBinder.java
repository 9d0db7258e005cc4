/*
 * Injects a ViewModelProvider.Factory into a BikeFragment by assigning its public viewModelFactory
 * field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.BikeFragment;

public final class BikeFragmentBinder {
    public static void setViewModelFactory(BikeFragment bikeFragment, ViewModelProvider.Factory factory) {
        bikeFragment.viewModelFactory = factory;
    }
}
