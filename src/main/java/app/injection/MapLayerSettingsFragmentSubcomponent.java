/*
 * Dagger Android injector for MapLayerSettingsFragment from the navigation package, built through
 * its nested abstract Builder.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.navigation.MapLayerSettingsFragment;

public interface MapLayerSettingsFragmentSubcomponent extends AndroidInjector<MapLayerSettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<MapLayerSettingsFragment> {
    }
}
