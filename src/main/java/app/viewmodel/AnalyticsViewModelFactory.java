/*
 * Builds SignInViewModel instances for dependency injection. The factory keeps nine providers, and
 * each get() resolves them and constructs a fresh view model. Eight of the provided services go to
 * the SignInViewModel constructor, in the order the fields are declared. The FirebaseHelper is
 * handed over afterwards through ViewModelBaseInjector, so it is attached only once construction
 * has finished. create and the public constructor just store the providers without calling any of
 * them, so no dependency is resolved until get() or newInstance runs.
 */
package app.viewmodel;

import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.UserSyncService;

import auth.AuthenticationService;
import app.core.LoginService;
import app.core.RemoteConfigService;
import dagger.internal.Factory;
import app.service.ReferralService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract for SignInViewModel. It holds no state besides the
 * providers, so one instance can serve repeated get() calls.
 */
public final class AnalyticsViewModelFactory implements Factory<SignInViewModel> {
    private final Provider<Tracker> trackerProvider;
    private final Provider<AuthenticationService> authenticationServiceProvider;
    private final Provider<UserProfileService> userServiceProvider;
    private final Provider<UserSyncService> userSyncServiceProvider;
    private final Provider<LoginService> loginServiceProvider;
    private final Provider<ReferralService> referralServiceProvider;
    private final Provider<ReferralSyncService> referralSyncServiceProvider;
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;
    private final Provider<FirebaseHelper> firebaseHelperProvider;

    /**
     * Stores the providers as given; none is null-checked or invoked here.
     */
    public AnalyticsViewModelFactory(Provider<Tracker> trackerProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<LoginService> loginServiceProvider, Provider<ReferralService> referralServiceProvider, Provider<ReferralSyncService> referralSyncServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        this.trackerProvider = trackerProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.userSyncServiceProvider = userSyncServiceProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.referralServiceProvider = referralServiceProvider;
        this.referralSyncServiceProvider = referralSyncServiceProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        this.firebaseHelperProvider = firebaseHelperProvider;
    }

    public static AnalyticsViewModelFactory create(Provider<Tracker> trackerProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<LoginService> loginServiceProvider, Provider<ReferralService> referralServiceProvider, Provider<ReferralSyncService> referralSyncServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        return new AnalyticsViewModelFactory(trackerProvider, authenticationServiceProvider, userServiceProvider, userSyncServiceProvider, loginServiceProvider, referralServiceProvider, referralSyncServiceProvider, remoteConfigServiceProvider, firebaseHelperProvider);
    }

    /**
     * Calls get() on each provider once, in argument order, so a provider that creates a new
     * object per call yields an object used by this view model only. The FirebaseHelper is fetched
     * last, after the constructor returns, and injected into the already built instance. Code in
     * the SignInViewModel constructor therefore cannot rely on it.
     */
    public static SignInViewModel newInstance(Provider<Tracker> trackerProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<LoginService> loginServiceProvider, Provider<ReferralService> referralServiceProvider, Provider<ReferralSyncService> referralSyncServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        SignInViewModel viewModel = new SignInViewModel(trackerProvider.get(), authenticationServiceProvider.get(), userServiceProvider.get(), userSyncServiceProvider.get(), loginServiceProvider.get(), referralServiceProvider.get(), referralSyncServiceProvider.get(), remoteConfigServiceProvider.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelperProvider.get());
        return viewModel;
    }

    @Override
    public SignInViewModel get() {
        // Delegates to newInstance with the stored providers, so every call produces a separate
        // SignInViewModel rather than reusing an earlier one.
        return newInstance(this.trackerProvider, this.authenticationServiceProvider, this.userServiceProvider, this.userSyncServiceProvider, this.loginServiceProvider, this.referralServiceProvider, this.referralSyncServiceProvider, this.remoteConfigServiceProvider, this.firebaseHelperProvider);
    }
}
