/*
 * Dagger factory for NotificationSettingsViewModel. The constructor only stores four providers,
 * and every get call resolves them through newInstance to build a new view model. The analytics
 * helper is not a constructor argument; it is injected into the view model after construction.
 * create is a static shortcut for the constructor and takes the same argument order.
 */
package app.viewmodel;

import analytics.FirebaseHelper;
import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import auth.AuthenticationService;
import app.auth.NotificationSettingService;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModelProvider implements Factory<NotificationSettingsViewModel> {
    private final Provider<AuthenticationService> authenticationService;
    private final Provider<FirebaseHelper> firebaseHelper;
    private final Provider<NotificationSettingsSyncService> notificationSettingSyncService;
    private final Provider<NotificationSettingService> notificationSettingsService;

    /**
     * Stores the providers without resolving any of them, so no service is created until get runs.
     */
    public NotificationSettingsViewModelProvider(Provider<AuthenticationService> authenticationService, Provider<NotificationSettingService> notificationSettingsService, Provider<NotificationSettingsSyncService> notificationSettingSyncService, Provider<FirebaseHelper> firebaseHelper) {
        this.authenticationService = authenticationService;
        this.notificationSettingsService = notificationSettingsService;
        this.notificationSettingSyncService = notificationSettingSyncService;
        this.firebaseHelper = firebaseHelper;
    }

    /**
     * Returns a new factory on each call with nothing cached, so separate factories share only the
     * providers passed in.
     */
    public static NotificationSettingsViewModelProvider create(Provider<AuthenticationService> authenticationService,
                                    Provider<NotificationSettingService> notificationSettingsService,
                                    Provider<NotificationSettingsSyncService> notificationSettingSyncService,
                                    Provider<FirebaseHelper> firebaseHelper) {
        return new NotificationSettingsViewModelProvider(authenticationService, notificationSettingsService, notificationSettingSyncService, firebaseHelper);
    }

    public static NotificationSettingsViewModel newInstance(Provider<AuthenticationService> authenticationService,
                                                            Provider<NotificationSettingService> notificationSettingsService,
                                                            Provider<NotificationSettingsSyncService> notificationSettingSyncService,
                                                            Provider<FirebaseHelper> firebaseHelper) {
        // The three services are resolved in argument order, and firebaseHelper is kept out of
        // this call, so the view model's constructor cannot rely on the analytics tracker being
        // present.
        NotificationSettingsViewModel viewModel = new NotificationSettingsViewModel(
                authenticationService.get(),
                notificationSettingsService.get(),
                notificationSettingSyncService.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelper.get());
        return viewModel;
    }

    @Override // javax.inject.Provider
    public NotificationSettingsViewModel get() {
        // Builds a fresh view model on every call. Whether the services inside it are shared
        // depends on the scope of each provider.
        return newInstance(this.authenticationService, this.notificationSettingsService, this.notificationSettingSyncService, this.firebaseHelper);
    }
}
