/*
 * Assigns a SocialSharingFragment's two collaborators, a MapService and a ViewModel factory,
 * through separate static setters. Each setter writes one field without checks, so they can be
 * called in either order.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.SocialSharingFragment;

import app.service.MapService;

/** @noinspection ALL*/
public final class SocialSharingFragmentBinder {
  public static void setSharingDependency(SocialSharingFragment socialSharingFragment,
                                          MapService mapService) {
    socialSharingFragment.mapService = mapService;
  }

  public static void setViewModelFactory(SocialSharingFragment socialSharingFragment,
                                         ViewModelProvider.Factory viewModelFactory) {
    socialSharingFragment.viewModelFactory = viewModelFactory;
  }
}
