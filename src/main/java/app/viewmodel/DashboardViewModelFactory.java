/*
 * Dagger factory that builds DashboardViewModel. It holds one provider per dependency and resolves
 * them only when an instance is requested. Each get call constructs a new view model from freshly
 * resolved providers and then injects the FirebaseHelper as its analytics tracker. create is a
 * static shortcut for the constructor, and newInstance holds the construction and injection
 * sequence so it can be used without a factory object.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import at.dalvinix.dal.sync.TrackerDeviceSyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.DeviceService;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.ReferralService;
import app.service.SafetyProfileViewModel;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
    /**
     * Providers are stored unresolved; no dependency is looked up until get or newInstance runs.
     */
    private final Provider<AppSettingsManager> applicationService;

    private final Provider<DeviceService> deviceService;

    private final Provider<TourService> tourService;

    private final Provider<EmergencyConfigService> emergencyConfigService;

    private final Provider<EmergencyContactService> emergencyContactService;

    private final Provider<UserProfileService> userService;

    private final Provider<SafetyProfileViewModel> safetyProfileService;

    private final Provider<TrackerDeviceSyncService> trackerDeviceSyncService;

    private final Provider<TrackerDeviceService> trackerDeviceService;

    /**
     * Passed into the view model constructor along with the other services.
     */
    private final Provider<ReferralService> referralService;

    /**
     * Its FirebaseHelper is not a constructor argument; newInstance sets it on the built instance
     * as the analytics tracker.
     */
    private final Provider<FirebaseHelper> remoteConfigService;

    public DashboardViewModelFactory(Provider<AppSettingsManager> applicationService,
                                     Provider<DeviceService> deviceService, Provider<TourService> tourService,
                                     Provider<EmergencyConfigService> emergencyConfigService,
                                     Provider<EmergencyContactService> emergencyContactService,
                                     Provider<UserProfileService> userService,
                                     Provider<SafetyProfileViewModel> safetyProfileService,
                                     Provider<TrackerDeviceSyncService> trackerDeviceSyncService,
                                     Provider<TrackerDeviceService> trackerDeviceService,
                                     Provider<ReferralService> referralService,
                                     Provider<FirebaseHelper> remoteConfigService) {
        this.applicationService = applicationService;
        this.deviceService = deviceService;
        this.tourService = tourService;
        this.emergencyConfigService = emergencyConfigService;
        this.emergencyContactService = emergencyContactService;
        this.userService = userService;
        this.safetyProfileService = safetyProfileService;
        this.trackerDeviceSyncService = trackerDeviceSyncService;
        this.trackerDeviceService = trackerDeviceService;
        this.referralService = referralService;
        this.remoteConfigService = remoteConfigService;
    }

    @Override
    public DashboardViewModel get() {
        // Each call builds a new DashboardViewModel, so callers that need a single instance must
        // cache it themselves.
        return newInstance(applicationService, deviceService, tourService, emergencyConfigService, emergencyContactService, userService, safetyProfileService, trackerDeviceSyncService, trackerDeviceService, referralService, remoteConfigService);
    }

    /**
     * Static entry point that only wraps the constructor with the same providers.
     */
    public static DashboardViewModelFactory create(Provider<AppSettingsManager> applicationService,
                                                   Provider<DeviceService> deviceService,
                                                   Provider<TourService> tourService,
                                                   Provider<EmergencyConfigService> emergencyConfigService,
                                                   Provider<EmergencyContactService> emergencyContactService,
                                                   Provider<UserProfileService> userService,
                                                   Provider<SafetyProfileViewModel> safetyProfileService,
                                                   Provider<TrackerDeviceSyncService> trackerDeviceSyncService,
                                                   Provider<TrackerDeviceService> trackerDeviceService,
                                                   Provider<ReferralService> referralService,
                                                   Provider<FirebaseHelper> remoteConfigService) {
        return new DashboardViewModelFactory(applicationService, deviceService, tourService, emergencyConfigService, emergencyContactService, userService, safetyProfileService, trackerDeviceSyncService, trackerDeviceService, referralService, remoteConfigService);
    }

    public static DashboardViewModel newInstance(Provider<AppSettingsManager> applicationService,
                                      Provider<DeviceService> deviceService,
                                      Provider<TourService> tourService,
                                      Provider<EmergencyConfigService> emergencyConfigService,
                                      Provider<EmergencyContactService> emergencyContactService,
                                      Provider<UserProfileService> userService,
                                      Provider<SafetyProfileViewModel> safetyProfileService,
                                      Provider<TrackerDeviceSyncService> trackerDeviceSyncService,
                                      Provider<TrackerDeviceService> trackerDeviceService,
                                      Provider<ReferralService> referralService,
                                      Provider<FirebaseHelper> remoteConfigService) {

        // Arguments must follow the constructor's parameter order; every provider is resolved
        // here, once per built instance.
        DashboardViewModel instance = new DashboardViewModel(applicationService.get(), deviceService.get(), tourService.get(), emergencyConfigService.get(), emergencyContactService.get(), userService.get(), safetyProfileService.get(), trackerDeviceSyncService.get(), trackerDeviceService.get(), referralService.get());
        // The tracker is set only after the constructor has returned, so constructor code must not
        // rely on it.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, remoteConfigService.get());
        return instance;
    }

}
