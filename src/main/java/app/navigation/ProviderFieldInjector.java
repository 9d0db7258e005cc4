package app.navigation;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the ViewModel factory on any BaseViewModelFragment.
 */
public final class ProviderFieldInjector {
  public static void setObserver(BaseViewModelFragment instance, ViewModelProvider.Factory observer) {
    instance.viewModelFactory = observer;
  }
}
