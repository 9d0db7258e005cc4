/*
 * Dagger subcomponent injecting NotificationSettingFragment, a class distinct from
 * NotificationSettingsFragment, which has its own injector.
 */
package app.injection;

import at.dalvinix.ui.NotificationSettingFragment;
import dagger.android.AndroidInjector;

public interface NotificationSettingFragmentSubcomponent extends AndroidInjector<NotificationSettingFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotificationSettingFragment>{
    }

}
