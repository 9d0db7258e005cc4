/*
 * Dagger factory that builds a PreferencesViewModel from the settings manager and then injects the
 * FirebaseHelper as its analytics tracker. Each get call creates a new instance, and create only
 * wraps the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.AppSettingsManager;

public final class HomeViewModelFactory implements Factory<PreferencesViewModel> {
    private final Provider<AppSettingsManager> applicationService;

    private final Provider<FirebaseHelper> remoteConfigService;

    public HomeViewModelFactory(Provider<AppSettingsManager> applicationService,
                                Provider<FirebaseHelper> remoteConfigService) {
        this.applicationService = applicationService;
        this.remoteConfigService = remoteConfigService;
    }

    @Override
    public PreferencesViewModel get() {
        return newInstance(applicationService, remoteConfigService);
    }

    public static HomeViewModelFactory create(Provider<AppSettingsManager> applicationService,
                                              Provider<FirebaseHelper> remoteConfigService) {
        return new HomeViewModelFactory(applicationService, remoteConfigService);
    }

    public static PreferencesViewModel newInstance(Provider<AppSettingsManager> applicationService,
                                                   Provider<FirebaseHelper> remoteConfigService) {
        // Providers are resolved only here, and the tracker is set after the constructor has
        // returned.
        PreferencesViewModel instance = new PreferencesViewModel(applicationService.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, remoteConfigService.get());
        return instance;
    }
}
