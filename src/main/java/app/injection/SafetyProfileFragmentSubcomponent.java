/*
 * Dagger subcomponent that injects SafetyProfileFragment, created per fragment instance by its
 * Builder.
 */
package app.injection;

import at.dalvinix.ui.SafetyProfileFragment;
import dagger.android.AndroidInjector;

public interface SafetyProfileFragmentSubcomponent extends AndroidInjector<SafetyProfileFragment> {

    abstract class Builder extends AndroidInjector.Builder<SafetyProfileFragment> {}
}
