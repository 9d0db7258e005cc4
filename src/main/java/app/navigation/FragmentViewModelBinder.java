/*
 * Assigns a ViewModel factory to a RankingFragment's viewModelFactory field, replacing any earlier
 * value; a null argument is stored unchanged.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.RankingFragment;

/** @noinspection ALL*/
public final class FragmentViewModelBinder {
  public static void setViewModelFactory(RankingFragment rankingFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    rankingFragment.viewModelFactory = viewModelFactory;
  }
}
