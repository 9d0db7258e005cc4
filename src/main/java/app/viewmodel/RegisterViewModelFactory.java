/*
 * Dagger factory for RegisterViewModel. get hands its five stored providers to createInstance,
 * which takes one value from each of the first four to call the constructor. It then passes the
 * FirebaseHelper with the new view model to ViewModelBaseInjector. The static create only wraps
 * the providers and reads none of them.
 */
package app.viewmodel;

import app.service.AppSettingsManager;

import app.remote.UserRemoteRepository;

import app.service.NewsViewModel;

import auth.AuthenticationService;

import analytics.FirebaseHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {
    private final Provider<AppSettingsManager> applicationServiceProvider;
    private final Provider<UserRemoteRepository> userSyncAdapterProvider;
    private final Provider<NewsViewModel> newsServiceProvider;
    private final Provider<AuthenticationService> authenticationServiceProvider;
    /**
     * Used only after construction, for the analytics injection step.
     */
    private final Provider<FirebaseHelper> injectorProvider;

    public RegisterViewModelFactory(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<UserRemoteRepository> userSyncAdapterProvider,
            Provider<NewsViewModel> newsServiceProvider,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<FirebaseHelper> injectorProvider
    ) {
        this.applicationServiceProvider = applicationServiceProvider;
        this.userSyncAdapterProvider = userSyncAdapterProvider;
        this.newsServiceProvider = newsServiceProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.injectorProvider = injectorProvider;
    }

    public static RegisterViewModelFactory create(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<UserRemoteRepository> userSyncAdapterProvider,
            Provider<NewsViewModel> newsServiceProvider,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<FirebaseHelper> injectorProvider) {
        // Equivalent to the public constructor; it adds no caching or sharing.
        return new RegisterViewModelFactory(applicationServiceProvider,
                userSyncAdapterProvider,
                newsServiceProvider,
                authenticationServiceProvider,
                injectorProvider);
    }

    public static RegisterViewModel createInstance(
            Provider<AppSettingsManager> applicationServiceProvider,
            Provider<UserRemoteRepository> userSyncAdapterProvider,
            Provider<NewsViewModel> newsServiceProvider,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<FirebaseHelper> injectorProvider) {
        // Each call makes a fresh RegisterViewModel. Provider values are fetched in argument
        // order, and an exception from any of them aborts the call before injection.
        RegisterViewModel instance = new RegisterViewModel(
                applicationServiceProvider.get(),
                userSyncAdapterProvider.get(),
                newsServiceProvider.get(),
                authenticationServiceProvider.get());

        // Comes after the constructor, so nothing this injection sets is present while the
        // constructor body runs.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, injectorProvider.get());
        return instance;
    }

    @Override
    public RegisterViewModel get() {
        // Takes the same path as a direct createInstance call, so view models from Dagger and from
        // manual calls are built identically.
        return createInstance(applicationServiceProvider,
                userSyncAdapterProvider,
                newsServiceProvider,
                authenticationServiceProvider,
                injectorProvider);
    }
}
