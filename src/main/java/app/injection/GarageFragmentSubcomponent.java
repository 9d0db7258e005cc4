/*
 * Member injector for GarageFragment; Dagger implements the empty Builder to create it.
 */
package app.injection;

import at.dalvinix.ui.GarageFragment;
import dagger.android.AndroidInjector;

public interface GarageFragmentSubcomponent extends AndroidInjector<GarageFragment> {

    abstract class Builder extends AndroidInjector.Builder<GarageFragment> {

    }
}
