/*
 * Dagger Android injector for TrackerScanFragment, constructed per fragment instance through the
 * nested Builder.
 */
package app.injection;

import at.dalvinix.ui.TrackerScanFragment;
import dagger.android.AndroidInjector;

public interface TrackerScanFragmentSubcomponent extends AndroidInjector<TrackerScanFragment> {
    abstract class Builder extends AndroidInjector.Builder<TrackerScanFragment> {
    }
}
