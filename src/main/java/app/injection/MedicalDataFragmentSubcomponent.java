/*
 * Dagger subcomponent that injects MedicalDataFragment; Builder seeds the instance and builds the
 * injector.
 */
package app.injection;

import at.dalvinix.ui.MedicalDataFragment;
import dagger.android.AndroidInjector;

public interface MedicalDataFragmentSubcomponent extends AndroidInjector<MedicalDataFragment> {
    abstract class Builder extends AndroidInjector.Builder<MedicalDataFragment> {
    }
}
