package app.navigation;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the map layer settings fragment's view model factory before the fragment first uses it.
 */
public final class HomeFragmentInjector {
  public static void injectViewModelFactory(MapLayerSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
