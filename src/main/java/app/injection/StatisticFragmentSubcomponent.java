/*
 * Dagger subcomponent injecting StatisticFragment, constructed via the nested Builder that Dagger
 * implements.
 */
package app.injection;

import at.dalvinix.ui.StatisticFragment;
import dagger.android.AndroidInjector;

public interface StatisticFragmentSubcomponent extends AndroidInjector<StatisticFragment> {
    abstract class Builder extends AndroidInjector.Builder<StatisticFragment> {
    }
}
