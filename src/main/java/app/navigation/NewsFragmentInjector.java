/*
 * Two static setters write dependencies into a NewsFragment: injectLocationProvider stores the
 * RemoteConfigService in its repository field, and injectViewModelFactory stores the factory in
 * viewModelFactory.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.NewsFragment;

import app.core.RemoteConfigService;

public final class NewsFragmentInjector {
  public static void injectLocationProvider(NewsFragment instance, RemoteConfigService remoteConfigService) {
    instance.

repository = remoteConfigService;

  }

  public static void injectViewModelFactory(NewsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.

viewModelFactory=viewModelFactory;

  }
}
