/*
 * Dagger subcomponent that injects TrackerWrongSubscriptionProviderFragment; Dagger implements the
 * empty abstract Builder, which seeds the fragment and builds this injector.
 */
package app.injection;

import at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment;
import dagger.android.AndroidInjector;

public interface TrackerWrongSubscriptionProviderFragmentSubcomponent extends AndroidInjector<TrackerWrongSubscriptionProviderFragment> {

    abstract class Builder extends AndroidInjector.Builder<TrackerWrongSubscriptionProviderFragment> {}
}
