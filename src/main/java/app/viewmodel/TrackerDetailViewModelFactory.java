/*
 * Builds WebAppViewModel instances for dependency injection. The constructor only stores five
 * providers, and get forwards them to newInstance. newInstance asks four of them for the
 * constructor arguments, then passes the value of configProvider to
 * ViewModelBaseInjector.injectFirebaseAnalyticsTracker. Each get call therefore constructs a new
 * view model and queries every provider again, leaving any scoping to the providers themselves.
 */
package app.viewmodel;

import app.service.AppSettingsManager;
import app.service.NewsViewModel;

import app.remote.UserRemoteRepository;

import analytics.FirebaseHelper;

import auth.AuthenticationService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDetailViewModelFactory implements Factory<WebAppViewModel> {
    private final Provider<AppSettingsManager> trackerServiceProvider;
    private final Provider<UserRemoteRepository> userSyncAdapterProvider;
    private final Provider<NewsViewModel> safetyProfileProvider;
    private final Provider<AuthenticationService> deviceServiceProvider;
    private final Provider<FirebaseHelper> configProvider;

    public TrackerDetailViewModelFactory(Provider<AppSettingsManager> trackerServiceProvider,
                                         Provider<UserRemoteRepository> userSyncAdapterProvider,
                                         Provider<NewsViewModel> safetyProfileProvider,
                                         Provider<AuthenticationService> deviceServiceProvider,
                                         Provider<FirebaseHelper> configProvider) {
        this.trackerServiceProvider = trackerServiceProvider;
        this.userSyncAdapterProvider = userSyncAdapterProvider;
        this.safetyProfileProvider = safetyProfileProvider;
        this.deviceServiceProvider = deviceServiceProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static TrackerDetailViewModelFactory create(Provider<AppSettingsManager> trackerServiceProvider,
                                                       Provider<UserRemoteRepository> userSyncAdapterProvider,
                                                       Provider<NewsViewModel> safetyProfileProvider,
                                                       Provider<AuthenticationService> deviceServiceProvider,
                                                       Provider<FirebaseHelper> configProvider) {
        return new TrackerDetailViewModelFactory(trackerServiceProvider, userSyncAdapterProvider, safetyProfileProvider,
                deviceServiceProvider, configProvider);
    }

    /**
     * The view model is constructed before the analytics tracker is injected, so its constructor
     * runs without that tracker set.
     */
    public static WebAppViewModel newInstance(Provider<AppSettingsManager> trackerServiceProvider,
                                              Provider<UserRemoteRepository> userSyncAdapterProvider,
                                              Provider<NewsViewModel> safetyProfileProvider,
                                              Provider<AuthenticationService> deviceServiceProvider,
                                              Provider<FirebaseHelper> configProvider) {
        WebAppViewModel instance = new WebAppViewModel(trackerServiceProvider.get(),
                userSyncAdapterProvider.get(), safetyProfileProvider.get(), deviceServiceProvider.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, configProvider.get());
        return instance;
    }

    @Override
    public WebAppViewModel get() {
        return newInstance(trackerServiceProvider, userSyncAdapterProvider, safetyProfileProvider, deviceServiceProvider,
                configProvider);
    }
}
