/*
 * Member injector for MoreFragment, created by Dagger's implementation of the nested Builder.
 */
package app.injection;

import at.dalvinix.ui.MoreFragment;
import dagger.android.AndroidInjector;

public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoreFragment> {
    }
}
