/*
 * Member injector for NotificationSettingsFragment, not NotificationSettingFragment; Dagger
 * implements its Builder to create it per instance.
 */
package app.injection;

import at.dalvinix.ui.NotificationSettingsFragment;
import dagger.android.AndroidInjector;

public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotificationSettingsFragment>{
    }

}
