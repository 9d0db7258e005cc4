/*
 * Hands a RemoteConfigService to a PremiumFeaturesFragment by assigning its remoteConfigService
 * field. No ViewModel factory is set here.
 */
package app.navigation;

import at.dalvinix.ui.PremiumFeaturesFragment;

import app.core.RemoteConfigService;

/** @noinspection ALL*/
public final class PremiumFeaturesFragmentBinder {
  public static void setDependency(PremiumFeaturesFragment PremiumFeaturesFragment,
                                   RemoteConfigService remoteConfigService) {
    PremiumFeaturesFragment.remoteConfigService = remoteConfigService;
  }
}
