/*
 * Dagger subcomponent injecting TrackerFragment; Builder seeds the fragment instance, then builds
 * the injector.
 */
package app.injection;

import at.dalvinix.ui.TrackerFragment;
import dagger.android.AndroidInjector;

public interface TrackerFragmentSubcomponent extends AndroidInjector<TrackerFragment> {

    abstract class Builder extends AndroidInjector.Builder<TrackerFragment> {

    }
}
