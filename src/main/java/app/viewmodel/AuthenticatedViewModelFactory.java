/*
 * Dagger factory that builds a FriendSearchViewModel. get passes the stored providers to
 * newInstance, which resolves both providers, builds the model with the authentication service and
 * then sets the analytics tracker on it. Each call resolves the providers again and returns a new
 * instance, so no model is cached here.
 */
package app.viewmodel;

import javax.inject.Provider;

import analytics.FirebaseHelper;

import auth.AuthenticationService;

import dagger.internal.Factory;

public final class AuthenticatedViewModelFactory implements Factory<FriendSearchViewModel> {
    private final Provider<AuthenticationService> authServiceProvider;
    private final Provider<FirebaseHelper> stateProvider;

    public AuthenticatedViewModelFactory(Provider<AuthenticationService> authServiceProvider, Provider<FirebaseHelper> stateProvider) {
        super();
        this.authServiceProvider = authServiceProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public FriendSearchViewModel get() {
        return newInstance(this.authServiceProvider, this.stateProvider);
    }

    /**
     * Static shortcut for the constructor; it keeps nothing between calls.
     */
    public static AuthenticatedViewModelFactory create(Provider<AuthenticationService> authServiceProvider, Provider<FirebaseHelper> stateProvider) {
        return new AuthenticatedViewModelFactory(authServiceProvider, stateProvider);
    }

    public static FriendSearchViewModel newInstance(Provider<AuthenticationService> authServiceProvider, Provider<FirebaseHelper> stateProvider) {
        FriendSearchViewModel instance = new FriendSearchViewModel(authServiceProvider.get());
        // The tracker is set only after the constructor has returned, so code inside the
        // FriendSearchViewModel constructor cannot use it.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, stateProvider.get());
        return instance;
    }
}
