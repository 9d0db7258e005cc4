/*
 * Injects PremiumFeaturesFragment, a class separate from PremiumFragment; its Builder creates the
 * subcomponent for each instance.
 */
package app.injection;

import at.dalvinix.ui.PremiumFeaturesFragment;
import dagger.android.AndroidInjector;

public interface PremiumFeaturesFragmentSubcomponent extends AndroidInjector<PremiumFeaturesFragment> {
    abstract class Builder extends AndroidInjector.Builder<PremiumFeaturesFragment> {
    }
}
