/*
 * Dagger factory that builds TrackerActivationViewModel from seven providers. Six of them are
 * resolved and passed to the constructor in its parameter order, and the seventh supplies the
 * FirebaseHelper that is set on the model after construction. get delegates to the static
 * newInstance with the stored providers, so each call resolves every provider again and returns a
 * new model, and nothing is cached here. create is a static alias for the constructor, and the
 * field named authServiceProvider is the one that supplies the AppSettingsManager.
 */
package app.viewmodel;

import app.service.AppSettingsManager;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import app.remote.UserRemoteRepository;

import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.dal.sync.UserSyncService;

import analytics.FirebaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerActivationViewModelFactory implements Factory<TrackerActivationViewModel> {
    /**
     * Field order matches the constructor's parameter order, and get passes them on in the same
     * order.
     */
    private final Provider<AppSettingsManager> authServiceProvider;
    private final Provider<UserProfileService> userServiceProvider;
    private final Provider<UserSyncService> userSyncServiceProvider;
    private final Provider<UserRemoteRepository> userSyncAdapterProvider;
    private final Provider<TrackerDeviceService> trackerDeviceServiceProvider;
    private final Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider;
    private final Provider<FirebaseHelper> stateProvider;

    public TrackerActivationViewModelFactory(Provider<AppSettingsManager> authServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<UserRemoteRepository> userSyncAdapterProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> stateProvider) {
        super();
        this.authServiceProvider = authServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.userSyncServiceProvider = userSyncServiceProvider;
        this.userSyncAdapterProvider = userSyncAdapterProvider;
        this.trackerDeviceServiceProvider = trackerDeviceServiceProvider;
        this.trackerDeviceSyncServiceProvider = trackerDeviceSyncServiceProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public TrackerActivationViewModel get() {
        // Only passes providers on; they are resolved in newInstance, so get does no work of its
        // own.
        return newInstance(this.authServiceProvider, this.userServiceProvider, this.userSyncServiceProvider, this.userSyncAdapterProvider, this.trackerDeviceServiceProvider, this.trackerDeviceSyncServiceProvider, this.stateProvider);
    }

    public static TrackerActivationViewModelFactory create(Provider<AppSettingsManager> authServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<UserRemoteRepository> userSyncAdapterProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> stateProvider) {
        return new TrackerActivationViewModelFactory(authServiceProvider, userServiceProvider, userSyncServiceProvider, userSyncAdapterProvider, trackerDeviceServiceProvider, trackerDeviceSyncServiceProvider, stateProvider);
    }

    public static TrackerActivationViewModel newInstance(Provider<AppSettingsManager> authServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<UserRemoteRepository> userSyncAdapterProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> stateProvider) {
        // The arguments follow the constructor's parameter order, and each has a different type,
        // so a swapped argument would not compile.
        TrackerActivationViewModel instance = new TrackerActivationViewModel(authServiceProvider.get(), userServiceProvider.get(), userSyncServiceProvider.get(), userSyncAdapterProvider.get(), trackerDeviceServiceProvider.get(), trackerDeviceSyncServiceProvider.get());
        // The tracker is set only after the constructor has returned, so the
        // TrackerActivationViewModel constructor and the listeners it builds cannot use it before
        // this line runs.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, stateProvider.get());
        return instance;
    }
}
