/*
 * Injects InviteFragment's dependencies; the nested Builder creates this subcomponent from the
 * fragment.
 */
package app.injection;

import at.dalvinix.ui.InviteFragment;
import dagger.android.AndroidInjector;

public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
    abstract class Builder extends AndroidInjector.Builder<InviteFragment> {
    }
}
