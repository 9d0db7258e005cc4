/*
 * Dagger subcomponent performing member injection on FriendsFragment, constructed via its nested
 * Builder.
 */
package app.injection;

import at.dalvinix.ui.FriendsFragment;
import dagger.android.AndroidInjector;

public interface FriendsFragmentSubcomponent extends AndroidInjector<FriendsFragment> {
    abstract class Builder extends AndroidInjector.Builder<FriendsFragment> {
    }
}
