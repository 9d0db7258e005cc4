/*
 * Injects a ViewModelProvider.Factory into a NotificationSettingsFragment by assigning its public
 * viewModelFactory field, replacing any earlier value.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.NotificationSettingsFragment;

public final class NotificationSettingsFragmentBinder {
    public static void setViewModelFactory(NotificationSettingsFragment notificationSettingsFragment, ViewModelProvider.Factory factory) {
        notificationSettingsFragment.viewModelFactory = factory;
    }
}
