/*
 * Injects a ViewModelProvider.Factory into a NotificationSettingFragment by assigning its public
 * viewModelFactory field.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.NotificationSettingFragment;

public final class NotificationSettingFragmentBinder {
    public static void setViewModelFactory(NotificationSettingFragment notificationSettingFragment, ViewModelProvider.Factory factory) {
        notificationSettingFragment.viewModelFactory = factory;
    }
}
