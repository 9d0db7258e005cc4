/*
 * Dagger Android injector for SignInFragment, created by Builder from the fragment instance.
 */
package app.injection;

import at.dalvinix.ui.SignInFragment;
import dagger.android.AndroidInjector;

public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignInFragment> {
    }
}
