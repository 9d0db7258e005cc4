/*
 * Injects FriendListFragment through Dagger Android; Builder seeds the fragment, then builds this
 * subcomponent.
 */
package app.injection;

import at.dalvinix.ui.FriendListFragment;
import dagger.android.AndroidInjector;

public interface FriendListFragmentSubcomponent extends AndroidInjector<FriendListFragment> {
    abstract class Builder extends AndroidInjector.Builder<FriendListFragment> {
    }
}
