/*
 * Dagger Android injector for RankingFragment, constructed through its empty abstract Builder.
 */
package app.injection;

import at.dalvinix.ui.RankingFragment;
import dagger.android.AndroidInjector;

public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {

    abstract class Builder extends AndroidInjector.Builder<RankingFragment> {}
}
