/*
 * Injects TourListFragment's dependencies; Dagger implements the empty Builder that creates this
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.TourListFragment;
import dagger.android.AndroidInjector;

public interface TourListFragmentSubcomponent extends AndroidInjector<TourListFragment> {
    abstract class Builder extends AndroidInjector.Builder<TourListFragment> {
    }
}
