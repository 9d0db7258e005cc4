/*
 * Dagger factory that builds a ReferralViewModel from five providers. get passes the stored
 * providers to the static createInstance. createInstance pulls one value from each of the first
 * four for the constructor, then hands the FirebaseHelper with the new instance to
 * ViewModelBaseInjector. create is a static alternative to the constructor, and neither one reads
 * the providers until get or createInstance runs.
 */
package app.viewmodel;

import app.service.AppSettingsManager;

import app.service.ReferralService;

import app.service.UserProfileService;

import analytics.FirebaseHelper;

import app.core.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedServiceFactory implements Factory<ReferralViewModel> {
    private final Provider<AppSettingsManager> applicationServiceProvider;
    private final Provider<ReferralService> referralServiceProvider;
    private final Provider<UserProfileService> userProfileServiceProvider;
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;
    /**
     * Supplies the FirebaseHelper that is injected after construction rather than passed to the
     * constructor.
     */
    private final Provider<FirebaseHelper> injectorProvider;

    public InjectedServiceFactory(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<ReferralService> referralServiceProvider,
            Provider<UserProfileService> userProfileServiceProvider,
            Provider<RemoteConfigService> remoteConfigServiceProvider,
            Provider<FirebaseHelper> injectorProvider
    ) {
        this.applicationServiceProvider = applicationServiceProvider;
        this.referralServiceProvider = referralServiceProvider;
        this.userProfileServiceProvider = userProfileServiceProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        this.injectorProvider = injectorProvider;
    }

    public static InjectedServiceFactory create(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<ReferralService> referralServiceProvider,
            Provider<UserProfileService> userProfileServiceProvider,
            Provider<RemoteConfigService> remoteConfigServiceProvider,
            Provider<FirebaseHelper> injectorProvider) {
        return new InjectedServiceFactory(applicationServiceProvider,
                referralServiceProvider,
                userProfileServiceProvider,
                remoteConfigServiceProvider,
                injectorProvider);
    }

    public static ReferralViewModel createInstance(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<ReferralService> referralServiceProvider,
            Provider<UserProfileService> userProfileServiceProvider,
            Provider<RemoteConfigService> remoteConfigServiceProvider,
            Provider<FirebaseHelper> injectorProvider) {
        // A new view model is built on every call. The providers are read in parameter order, so
        // one that throws stops the build before any injection happens.
        ReferralViewModel instance = new ReferralViewModel(
                applicationServiceProvider.get(),
                referralServiceProvider.get(),
                userProfileServiceProvider.get(),
                remoteConfigServiceProvider.get());

        // Runs only after the constructor returns, so the FirebaseHelper is not handed over while
        // the constructor body is running.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, injectorProvider.get());
        return instance;
    }

    @Override
    public ReferralViewModel get() {
        // Delegates so that Dagger's get and direct createInstance calls build the view model the
        // same way.
        return createInstance(applicationServiceProvider,
                referralServiceProvider,
                userProfileServiceProvider,
                remoteConfigServiceProvider,
                injectorProvider);
    }
}
