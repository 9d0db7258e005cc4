/*
 * Injects a ViewModelProvider.Factory into a GarageFragment by assigning its public
 * viewModelFactory field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.GarageFragment;

public final class GarageFragmentBinder {
    public static void setViewModelFactory(GarageFragment garageFragment, ViewModelProvider.Factory factory) {
        garageFragment.viewModelFactory = factory;
    }
}
