/*
 * Dagger Android injector for TourFragment, created per instance through the nested Builder.
 */
package app.injection;

import at.dalvinix.ui.TourFragment;
import dagger.android.AndroidInjector;

public interface TourFragmentSubcomponent extends AndroidInjector<TourFragment> {
    abstract class Builder extends AndroidInjector.Builder<TourFragment> {
    }
}
