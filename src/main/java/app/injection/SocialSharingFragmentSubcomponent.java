/*
 * Injects SocialSharingFragment through Dagger Android; the nested abstract Builder creates one
 * subcomponent per fragment instance.
 */
package app.injection;

import at.dalvinix.ui.SocialSharingFragment;
import dagger.android.AndroidInjector;

public interface SocialSharingFragmentSubcomponent extends AndroidInjector<SocialSharingFragment> {
    abstract class Builder extends AndroidInjector.Builder<SocialSharingFragment> {
    }
}
