package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.SafetyProfileFragment;

import app.core.RemoteConfigService;

/**
 * Sets the remote config service and the ViewModel factory on a SafetyProfileFragment, one field
 * per setter.
 */
public final class SafetyProfileFragmentInjector {
  public static void setSafetyProfileModel(SafetyProfileFragment instance,
      RemoteConfigService safetyProfileModel) {
    instance.remoteConfigService = safetyProfileModel;
  }

  public static void setSafetyProfileObserver(SafetyProfileFragment instance,
      ViewModelProvider.Factory safetyProfileObserver) {
    instance.viewModelFactory = safetyProfileObserver;
  }
}
