/*
 * Dagger factory for TrackerDeviceViewModel that keeps seven providers. get forwards them to
 * newInstance, which resolves six into constructor arguments and then injects the analytics
 * tracker from firebaseHelper after the object exists. create and the constructor share one
 * argument order, which is also the order the view model constructor takes minus the trailing
 * firebaseHelper. Nothing is cached between get calls.
 */
package app.viewmodel;

import analytics.FirebaseHelper;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import app.core.RemoteConfigService;
import dagger.internal.Factory;
import app.remote.UserRemoteRepository;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.TrackerDeviceService;

import javax.inject.Provider;

public final class TrackerDeviceViewModelProvider implements Factory<TrackerDeviceViewModel> {
    private final Provider<BikeService> bikeService;
    private final Provider<AppSettingsManager> appSettingsManager;
    private final Provider<FirebaseHelper> firebaseHelper;
    private final Provider<TrackerDeviceService> trackerDeviceService;
    private final Provider<TrackerDeviceSyncService> trackerDeviceSyncService;
    private final Provider<RemoteConfigService> remoteConfigService;
    private final Provider<UserRemoteRepository> userRemoteRepository;

    /**
     * This parameter order, repeated by create and newInstance, differs from the field declaration
     * order. Call sites must follow the parameters: tracker device, bike, remote user repository,
     * sync, settings, remote config, then analytics.
     */
    public TrackerDeviceViewModelProvider(Provider<TrackerDeviceService> trackerDeviceService, Provider<BikeService> bikeService, Provider<UserRemoteRepository> userRemoteRepository, Provider<TrackerDeviceSyncService> trackerDeviceSyncService, Provider<AppSettingsManager> appSettingsManager, Provider<RemoteConfigService> remoteConfigService, Provider<FirebaseHelper> firebaseHelper) {
        this.trackerDeviceService = trackerDeviceService;
        this.bikeService = bikeService;
        this.userRemoteRepository = userRemoteRepository;
        this.trackerDeviceSyncService = trackerDeviceSyncService;
        this.appSettingsManager = appSettingsManager;
        this.remoteConfigService = remoteConfigService;
        this.firebaseHelper = firebaseHelper;
    }

    public static TrackerDeviceViewModelProvider create(Provider<TrackerDeviceService> trackerDeviceService,
                                    Provider<BikeService> bikeService,
                                    Provider<UserRemoteRepository> userRemoteRepository,
                                    Provider<TrackerDeviceSyncService> trackerDeviceSyncService,
                                    Provider<AppSettingsManager> appSettingsManager,
                                    Provider<RemoteConfigService> remoteConfigService,
                                    Provider<FirebaseHelper> firebaseHelper) {
        // Returns a new factory on each call, which shares only the passed-in providers with other
        // factories.
        return new TrackerDeviceViewModelProvider(trackerDeviceService, bikeService, userRemoteRepository, trackerDeviceSyncService, appSettingsManager, remoteConfigService, firebaseHelper);
    }

    public static TrackerDeviceViewModel newInstance(Provider<TrackerDeviceService> trackerDeviceService,
                                                     Provider<BikeService> bikeService,
                                                     Provider<UserRemoteRepository> userRemoteRepository,
                                                     Provider<TrackerDeviceSyncService> trackerDeviceSyncService,
                                                     Provider<AppSettingsManager> appSettingsManager,
                                                     Provider<RemoteConfigService> remoteConfigService,
                                                     Provider<FirebaseHelper> firebaseHelper) {
        // Resolves the six service providers in argument order, one lookup per view model; the
        // analytics helper is left out here.
        TrackerDeviceViewModel viewModel = new TrackerDeviceViewModel(
                trackerDeviceService.get(),
                bikeService.get(),
                userRemoteRepository.get(),
                trackerDeviceSyncService.get(),
                appSettingsManager.get(),
                remoteConfigService.get());
        // Set after the constructor returns, so the TrackerDeviceViewModel constructor cannot use
        // the tracker through this path.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelper.get());
        return viewModel;
    }

    @Override // javax.inject.Provider
    public TrackerDeviceViewModel get() {
        // Each call yields a new view model. Whether the services are shared between view models
        // depends on each provider's scope.
        return newInstance(this.trackerDeviceService, this.bikeService, this.userRemoteRepository, this.trackerDeviceSyncService, this.appSettingsManager, this.remoteConfigService, this.firebaseHelper);
    }
}
