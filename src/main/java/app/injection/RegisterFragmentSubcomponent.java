/*
 * Injects RegisterFragment's dependencies through Dagger Android; the nested Builder creates the
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.RegisterFragment;
import dagger.android.AndroidInjector;

public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
    }
}
