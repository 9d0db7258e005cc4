/*
 * Member injector for TrackerDetailFragment, created from a fragment instance by Dagger's
 * implementation of the nested Builder.
 */
package app.injection;

import at.dalvinix.ui.TrackerDetailFragment;
import dagger.android.AndroidInjector;

public interface TrackerDetailFragmentSubcomponent extends AndroidInjector<TrackerDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<TrackerDetailFragment> {

    }

}
