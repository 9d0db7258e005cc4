/*
 * Injects TrackerNoPremiumFragment via Dagger Android, with the empty abstract Builder creating
 * the subcomponent per instance.
 */
package app.injection;

import at.dalvinix.ui.TrackerNoPremiumFragment;
import dagger.android.AndroidInjector;

public interface TrackerNoPremiumFragmentSubcomponent extends AndroidInjector<TrackerNoPremiumFragment> {

    abstract class Builder extends AndroidInjector.Builder<TrackerNoPremiumFragment> {}
}
