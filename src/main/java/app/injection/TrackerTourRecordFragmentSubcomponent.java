/*
 * Member injector for TrackerTourRecordFragment, a class separate from TourRecordFragment; its
 * Builder creates the subcomponent.
 */
package app.injection;

import at.dalvinix.ui.TrackerTourRecordFragment;
import dagger.android.AndroidInjector;

public interface TrackerTourRecordFragmentSubcomponent extends AndroidInjector<TrackerTourRecordFragment> {

    abstract class Builder extends AndroidInjector.Builder<TrackerTourRecordFragment> {
    }
}
