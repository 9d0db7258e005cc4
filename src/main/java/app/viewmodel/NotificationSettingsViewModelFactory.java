/*
 * Builds RankingViewModel instances through the Dagger Factory interface. get() pulls one value
 * from each of six providers and passes five of them by position to the RankingViewModel
 * constructor. It then hands the FirebaseHelper to
 * ViewModelBaseInjector.injectFirebaseAnalyticsTracker on the finished instance. The factory holds
 * only the providers, and create and provideInstance give the same construction to callers that
 * hold the providers directly.
 */
package app.viewmodel;

import javax.inject.Provider;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;
import app.service.FriendsRepository;
import app.service.TourStatisticService;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.UserFriendSyncService;

import dagger.internal.Factory;

public final class NotificationSettingsViewModelFactory implements Factory<RankingViewModel> {

    /**
     * In order, these supply AppSettingsManager, TourStatisticService, UserProfileService,
     * FriendsRepository and UserFriendSyncService for the constructor, and FirebaseHelper for
     * post-construction injection.
     */
    private final javax.inject.Provider<AppSettingsManager> authenticationServiceProvider;
    private final javax.inject.Provider<TourStatisticService> notificationSettingsServiceProvider;
    private final javax.inject.Provider<UserProfileService> settingSyncServiceProvider;
    private final javax.inject.Provider<FriendsRepository> mediumProvider;
    private final javax.inject.Provider<UserFriendSyncService> syncServiceProvider;
    private final javax.inject.Provider<FirebaseHelper> settingsProvider;

    /**
     * Only stores the providers; nothing is fetched from them until get() runs.
     */
    public NotificationSettingsViewModelFactory(javax.inject.Provider<AppSettingsManager> authenticationServiceProvider, javax.inject.Provider<TourStatisticService> notificationSettingsServiceProvider, javax.inject.Provider<UserProfileService> settingSyncServiceProvider, javax.inject.Provider<FriendsRepository> mediumProvider, javax.inject.Provider<UserFriendSyncService> syncServiceProvider, javax.inject.Provider<FirebaseHelper> settingsProvider) {
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.notificationSettingsServiceProvider = notificationSettingsServiceProvider;
        this.settingSyncServiceProvider = settingSyncServiceProvider;
        this.mediumProvider = mediumProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NotificationSettingsViewModelFactory create(javax.inject.Provider<AppSettingsManager> authenticationServiceProvider, javax.inject.Provider<TourStatisticService> notificationSettingsServiceProvider, javax.inject.Provider<UserProfileService> settingSyncServiceProvider, javax.inject.Provider<FriendsRepository> mediumProvider, javax.inject.Provider<UserFriendSyncService> syncServiceProvider, javax.inject.Provider<FirebaseHelper> settingsProvider) {
        return new NotificationSettingsViewModelFactory(authenticationServiceProvider, notificationSettingsServiceProvider, settingSyncServiceProvider, mediumProvider, syncServiceProvider, settingsProvider);
    }

    public static RankingViewModel provideInstance(javax.inject.Provider<AppSettingsManager> authenticationServiceProvider, javax.inject.Provider<TourStatisticService> notificationSettingsServiceProvider, javax.inject.Provider<UserProfileService> settingSyncServiceProvider, javax.inject.Provider<FriendsRepository> mediumProvider, javax.inject.Provider<UserFriendSyncService> syncServiceProvider, javax.inject.Provider<FirebaseHelper> settingsProvider) {
        // Arguments go by position, so their order must match the parameter order of the
        // RankingViewModel constructor.
        RankingViewModel instance = new RankingViewModel(authenticationServiceProvider.get(), notificationSettingsServiceProvider.get(), settingSyncServiceProvider.get(), mediumProvider.get(), syncServiceProvider.get());
        // Injection runs after construction, so the tracker is not yet set while the constructor
        // executes.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, settingsProvider.get());
        return instance;
    }

    @Override
    public RankingViewModel get() {
        // Each call fetches from all six providers again and returns a new instance.
        return provideInstance(authenticationServiceProvider, notificationSettingsServiceProvider, settingSyncServiceProvider, mediumProvider, syncServiceProvider, settingsProvider);
    }

}
