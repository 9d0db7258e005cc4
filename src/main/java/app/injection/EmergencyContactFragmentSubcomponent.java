/*
 * Member injector for EmergencyContactFragment; Dagger generates the Builder implementation that
 * creates it from a fragment instance.
 */
package app.injection;

import at.dalvinix.ui.EmergencyContactFragment;
import dagger.android.AndroidInjector;

public interface EmergencyContactFragmentSubcomponent extends AndroidInjector<EmergencyContactFragment> {

    abstract class Builder extends AndroidInjector.Builder<EmergencyContactFragment> {

    }
}
