/*
 * Injects a ViewModelProvider.Factory into a TrackerFragment by assigning its public
 * viewModelFactory field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.TrackerFragment;

public final class TrackerFragmentBinder {
    public static void setViewModelFactory(TrackerFragment trackerFragment, ViewModelProvider.Factory factory) {
        trackerFragment.viewModelFactory = factory;
    }
}
