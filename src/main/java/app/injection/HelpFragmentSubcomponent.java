/*
 * Dagger Android subcomponent injecting HelpFragment, created per instance by Builder.
 */
package app.injection;

import at.dalvinix.ui.HelpFragment;
import dagger.android.AndroidInjector;

public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    abstract class Builder extends AndroidInjector.Builder<HelpFragment> {
    }
}
