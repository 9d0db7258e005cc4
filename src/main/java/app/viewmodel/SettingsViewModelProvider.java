/*
 * Dagger factory for SettingsViewModel that holds six providers. get hands them to newInstance,
 * which resolves five of them into constructor arguments and then injects the analytics tracker
 * from the sixth. create and the constructor take the same argument order, which differs from the
 * order the fields are declared in. No view model is cached; each get call produces a new one.
 */
package app.viewmodel;

import analytics.FirebaseHelper;
import at.dalvinix.dal.sync.BikeManufacturerSyncService;
import dagger.internal.Factory;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.TourService;
import app.service.UserProfileService;

import javax.inject.Provider;

public final class SettingsViewModelProvider implements Factory<SettingsViewModel> {
    private final Provider<AppSettingsManager> appSettingsManager;
    private final Provider<BikeManufacturerSyncService> bikeManufacturerSyncService;
    private final Provider<FirebaseHelper> firebaseHelper;
    private final Provider<EmergencyConfigService> emergencyConfigService;
    private final Provider<TourService> tourService;
    private final Provider<UserProfileService> userService;

    /**
     * Callers must follow this parameter list, not the field order: settings manager, user
     * profile, emergency config, tour, bike manufacturer sync, then analytics helper.
     */
    public SettingsViewModelProvider(Provider<AppSettingsManager> appSettingsManager, Provider<UserProfileService> userService, Provider<EmergencyConfigService> emergencyConfigService, Provider<TourService> tourService, Provider<BikeManufacturerSyncService> bikeManufacturerSyncService, Provider<FirebaseHelper> firebaseHelper) {
        this.appSettingsManager = appSettingsManager;
        this.userService = userService;
        this.emergencyConfigService = emergencyConfigService;
        this.tourService = tourService;
        this.bikeManufacturerSyncService = bikeManufacturerSyncService;
        this.firebaseHelper = firebaseHelper;
    }

    public static SettingsViewModelProvider create(Provider<AppSettingsManager> appSettingsManager,
                                    Provider<UserProfileService> userService,
                                    Provider<EmergencyConfigService> emergencyConfigService,
                                    Provider<TourService> tourService,
                                    Provider<BikeManufacturerSyncService> bikeManufacturerSyncService,
                                    Provider<FirebaseHelper> firebaseHelper) {
        return new SettingsViewModelProvider(appSettingsManager, userService, emergencyConfigService, tourService, bikeManufacturerSyncService, firebaseHelper);
    }

    public static SettingsViewModel newInstance(Provider<AppSettingsManager> appSettingsManager,
                                                Provider<UserProfileService> userService,
                                                Provider<EmergencyConfigService> emergencyConfigService,
                                                Provider<TourService> tourService,
                                                Provider<BikeManufacturerSyncService> bikeManufacturerSyncService,
                                                Provider<FirebaseHelper> firebaseHelper) {
        // The providers are resolved here in the order the SettingsViewModel constructor takes
        // them, once per view model.
        SettingsViewModel viewModel = new SettingsViewModel(
                appSettingsManager.get(),
                userService.get(),
                emergencyConfigService.get(),
                tourService.get(),
                bikeManufacturerSyncService.get());
        // Injection happens after construction, so code inside the SettingsViewModel constructor
        // sees no tracker set through this path.
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelper.get());
        return viewModel;
    }

    @Override // javax.inject.Provider
    public SettingsViewModel get() {
        // Every call looks up all six providers again and returns a new SettingsViewModel.
        return newInstance(this.appSettingsManager, this.userService, this.emergencyConfigService, this.tourService, this.bikeManufacturerSyncService, this.firebaseHelper);
    }
}
