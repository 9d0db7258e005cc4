/*
 * Member injector for SettingsFragment; Dagger generates the nested Builder that seeds and builds
 * it.
 */
package app.injection;

import at.dalvinix.ui.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
}
