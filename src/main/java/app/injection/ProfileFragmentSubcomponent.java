/*
 * Member injector for ProfileFragment; Builder seeds the fragment, then Dagger builds the
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.ProfileFragment;
import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}
