/*
 * Dagger Android injector for NumberValidationFragment, created from a seeded fragment instance by
 * the nested abstract Builder.
 */
package app.injection;

import at.dalvinix.ui.NumberValidationFragment;
import dagger.android.AndroidInjector;

public interface NumberValidationFragmentSubcomponent extends AndroidInjector<NumberValidationFragment> {

    abstract class Builder extends AndroidInjector.Builder<NumberValidationFragment> {

    }
}
