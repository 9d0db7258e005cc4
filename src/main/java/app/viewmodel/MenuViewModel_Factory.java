/*
 * Builds MenuViewModel instances for Dagger. It holds three providers: two are resolved as
 * constructor arguments, and the FirebaseHelper is passed to ViewModelBaseInjector after the
 * object exists.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;

import app.core.RemoteConfigService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<FirebaseHelper> dependencyProvider;

  public MenuViewModel_Factory(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    this.applicationServiceProvider = applicationServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MenuViewModel get() {
    // Passes the providers themselves, so resolution happens in newInstance and every get returns
    // a separate view model.
    return newInstance(applicationServiceProvider, remoteConfigServiceProvider, dependencyProvider);
  }

  public static MenuViewModel_Factory create(
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    return new MenuViewModel_Factory(applicationServiceProvider, remoteConfigServiceProvider, dependencyProvider);
  }

  public static MenuViewModel newInstance(Provider<AppSettingsManager> applicationServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FirebaseHelper> dependencyProvider) {
    // The FirebaseHelper is supplied only after this constructor call returns, so nothing in
    // MenuViewModel's constructor can depend on it.
    MenuViewModel instance = new MenuViewModel(applicationServiceProvider.get(), remoteConfigServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, dependencyProvider.get());
    return instance;
  }
}
