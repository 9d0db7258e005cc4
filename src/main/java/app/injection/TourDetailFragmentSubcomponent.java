/*
 * Member injector for TourDetailFragment; its Builder seeds the fragment and builds the
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.TourDetailFragment;
import dagger.android.AndroidInjector;

public interface TourDetailFragmentSubcomponent extends AndroidInjector<TourDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<TourDetailFragment> {

    }
}
