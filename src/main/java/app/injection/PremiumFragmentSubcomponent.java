/*
 * Dagger subcomponent performing member injection on PremiumFragment, built per instance through
 * the nested Builder.
 */
package app.injection;

import at.dalvinix.ui.PremiumFragment;
import dagger.android.AndroidInjector;

public interface PremiumFragmentSubcomponent extends AndroidInjector<PremiumFragment> {

    abstract class Builder extends AndroidInjector.Builder<PremiumFragment> {

    }
}
