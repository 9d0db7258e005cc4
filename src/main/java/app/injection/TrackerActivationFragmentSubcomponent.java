/*
 * Dagger Android injector for TrackerActivationFragment; the nested abstract Builder creates one
 * subcomponent per fragment instance.
 */
package app.injection;

import at.dalvinix.ui.TrackerActivationFragment;
import dagger.android.AndroidInjector;

public interface TrackerActivationFragmentSubcomponent extends AndroidInjector<TrackerActivationFragment> {
    abstract class Builder extends AndroidInjector.Builder<TrackerActivationFragment> {
    }
}
