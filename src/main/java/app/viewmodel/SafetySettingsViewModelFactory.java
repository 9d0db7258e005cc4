/*
 * Dagger factory that builds a LinksViewModel from the settings manager and then injects the
 * FirebaseHelper as its analytics tracker. Each get call creates a new instance, and create only
 * wraps the constructor.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.AppSettingsManager;

public final class SafetySettingsViewModelFactory implements Factory<LinksViewModel> {
    private final Provider<AppSettingsManager> applicationService;

    private final Provider<FirebaseHelper> remoteConfigService;

    public SafetySettingsViewModelFactory(Provider<AppSettingsManager> applicationService,
                                          Provider<FirebaseHelper> remoteConfigService) {
        this.applicationService = applicationService;
        this.remoteConfigService = remoteConfigService;
    }

    @Override
    public LinksViewModel get() {
        return newInstance(applicationService, remoteConfigService);
    }

    public static SafetySettingsViewModelFactory create(Provider<AppSettingsManager> applicationService,
                                                        Provider<FirebaseHelper> remoteConfigService) {
        return new SafetySettingsViewModelFactory(applicationService, remoteConfigService);
    }

    public static LinksViewModel newInstance(Provider<AppSettingsManager> applicationService,
                                             Provider<FirebaseHelper> remoteConfigService) {
        // Providers are resolved only here, and the tracker is set after construction, so
        // constructor code cannot rely on it.
        LinksViewModel instance = new LinksViewModel(applicationService.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, remoteConfigService.get());
        return instance;
    }
}
