/*
 * Dagger factory that builds AppSettingsViewModel. newInstance constructs it from the
 * AppSettingsManager provider, then injects the FirebaseHelper from eventsProvider through
 * ViewModelBaseInjector; get delegates to it on every call.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceViewModelFactory implements Factory<AppSettingsViewModel> {
  private final Provider<AppSettingsManager> serviceProvider;

  private final Provider<FirebaseHelper> eventsProvider;

  public ServiceViewModelFactory(Provider<AppSettingsManager> serviceProvider, Provider<FirebaseHelper> eventsProvider) {
    this.serviceProvider = serviceProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    return newInstance(this.serviceProvider, this.eventsProvider);
  }

  public static ServiceViewModelFactory create(Provider<AppSettingsManager> serviceProvider,
      Provider<FirebaseHelper> eventsProvider) {
    // A static equivalent of calling the constructor.
    return new ServiceViewModelFactory(serviceProvider, eventsProvider);
  }

  public static AppSettingsViewModel newInstance(Provider<AppSettingsManager> serviceProvider,
      Provider<FirebaseHelper> eventsProvider) {
    AppSettingsViewModel instance = new AppSettingsViewModel(serviceProvider.get());
    // The analytics helper is injected after construction, so the constructor cannot use it.
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, eventsProvider.get());
    return instance;
  }
}
