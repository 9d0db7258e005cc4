/*
 * Dagger Android injector for WrongWayDriverFragment, created from each fragment instance by the
 * nested abstract Builder.
 */
package app.injection;

import at.dalvinix.ui.WrongWayDriverFragment;
import dagger.android.AndroidInjector;

public interface WrongWayDriverFragmentSubcomponent extends AndroidInjector<WrongWayDriverFragment> {
    abstract class Builder extends AndroidInjector.Builder<WrongWayDriverFragment> {
    }
}
