/*
 * Injects members into AuthenticationErrorFragment; Dagger fills in the nested Builder, which
 * creates one subcomponent per fragment instance.
 */
package app.injection;

import at.dalvinix.ui.AuthenticationErrorFragment;
import dagger.android.AndroidInjector;

public interface AuthenticationErrorFragmentSubcomponent extends AndroidInjector<AuthenticationErrorFragment> {
    abstract class Builder extends AndroidInjector.Builder<AuthenticationErrorFragment> {
    }
}
