/*
 * Dagger Android injector for BikeFragment, built per instance through the empty abstract Builder.
 */
package app.injection;

import at.dalvinix.ui.BikeFragment;
import dagger.android.AndroidInjector;

public interface BikeFragmentSubcomponent extends AndroidInjector<BikeFragment> {

    abstract class Builder extends AndroidInjector.Builder<BikeFragment> {

    }
}
