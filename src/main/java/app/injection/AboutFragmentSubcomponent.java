/*
 * Dagger Android injector for AboutFragment; its Builder seeds the fragment and builds the
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.AboutFragment;
import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    abstract class Builder extends AndroidInjector.Builder<AboutFragment> {
    }
}
