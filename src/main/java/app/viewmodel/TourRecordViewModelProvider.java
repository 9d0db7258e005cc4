/*
 * Dagger factory for TourRecordViewModel that holds nine providers. Each get call goes through
 * newInstance, which resolves eight of them as constructor arguments and then injects the
 * analytics tracker from the last. The constructor, create and newInstance share one parameter
 * order, which matches the TourRecordViewModel constructor apart from the trailing firebaseHelper.
 * The view model's constructor reads the user profile and the safety profile LiveData right away,
 * so those services must be usable whenever get is called.
 */
package app.viewmodel;

import analytics.FirebaseHelper;
import app.core.DeviceService;
import dagger.internal.Factory;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.MapService;
import app.service.SafetyProfileViewModel;
import app.service.TourService;
import app.service.UserProfileService;

import javax.inject.Provider;

public final class TourRecordViewModelProvider implements Factory<TourRecordViewModel> {
    private final Provider<AppSettingsManager> appSettingsManager;
    private final Provider<DeviceService> deviceService;

    private final Provider<FirebaseHelper> firebaseHelper;
    private final Provider<SafetyProfileViewModel> safetyProfileService;
    private final Provider<TourService> tourService;
    private final Provider<MapService> mapService;
    private final Provider<UserProfileService> userService;
    private final Provider<EmergencyContactService> emergencyContactService;
    private final Provider<EmergencyConfigService> emergencyConfigService;

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public TourRecordViewModelProvider(Provider<AppSettingsManager> appSettingsManager,
                                       Provider<DeviceService> deviceService,
                                       Provider<TourService> tourService,
                                       Provider<MapService> mapService,
                                       Provider<UserProfileService> userService,
                                       Provider<EmergencyContactService> emergencyContactService,
                                       Provider<EmergencyConfigService> emergencyConfigService, Provider<SafetyProfileViewModel> safetyProfileService, Provider<FirebaseHelper> firebaseHelper) {
        this.appSettingsManager = appSettingsManager;
        this.deviceService = deviceService;
        this.tourService = tourService;
        this.mapService = mapService;
        this.userService = userService;
        this.emergencyContactService = emergencyContactService;
        this.emergencyConfigService = emergencyConfigService;
        this.safetyProfileService = safetyProfileService;
        this.firebaseHelper = firebaseHelper;
    }

    public static TourRecordViewModelProvider create(Provider<AppSettingsManager> appSettingsManager,
                                                     Provider<DeviceService> deviceService,
                                                     Provider<TourService> tourService,
                                                     Provider<MapService> mapService,
                                                     Provider<UserProfileService> userService,
                                                     Provider<EmergencyContactService> emergencyContactService,
                                                     Provider<EmergencyConfigService> emergencyConfigService, Provider<SafetyProfileViewModel> safetyProfileService, Provider<FirebaseHelper> firebaseHelper) {
        // Returns a new factory on each call with no caching, using the same argument order as the
        // constructor.
        return new TourRecordViewModelProvider(appSettingsManager, deviceService, tourService, mapService, userService, emergencyContactService, emergencyConfigService, safetyProfileService, firebaseHelper);
    }

    public static TourRecordViewModel newInstance(Provider<AppSettingsManager> appSettingsManager,
                                                     Provider<DeviceService> deviceService,
                                                     Provider<TourService> tourService,
                                                     Provider<MapService> mapService,
                                                     Provider<UserProfileService> userService,
                                                     Provider<EmergencyContactService> emergencyContactService,
                                                     Provider<EmergencyConfigService> emergencyConfigService, Provider<SafetyProfileViewModel> safetyProfileService, Provider<FirebaseHelper> firebaseHelper) {
        // Every provider is resolved once per view model, in argument order, and construction runs
        // at once. Any failure inside a provider or the constructor surfaces from get.
        TourRecordViewModel viewModel = new TourRecordViewModel(appSettingsManager.get(), deviceService.get(), tourService.get(), mapService.get(), userService.get(), emergencyContactService.get(), emergencyConfigService.get(), safetyProfileService.get());
        // The tracker is set after construction, so no analytics are available during
        // construction. sendStopIntent logs through it later, once the tracker is set.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelper.get());
        return viewModel;
    }

    @Override // javax.inject.Provider
    public TourRecordViewModel get() {
        // Every call builds a new TourRecordViewModel from fresh provider lookups.
        return newInstance(appSettingsManager, deviceService, tourService, mapService, userService, emergencyContactService, emergencyConfigService, safetyProfileService, firebaseHelper);
    }
}
