package app.viewmodel;

import androidx.lifecycle.u_2;

import app.navigation.SafetyProfileNavDirections;
import app.service.AppSettingsManager;
import app.service.SafetyProfileViewModel;
import app.service.UserProfileService;

import permission.PermissionState;

import kotlin.Unit;

import java.util.HashMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

import app.livedata.SingleLiveEvent;

public final class SafetyViewModel extends BaseViewModel {
    private final AppSettingsManager applicationService;
    private final SafetyProfileViewModel safetyProfileService;
    private final UserProfileService userService;
    private final Logger logger;
    private HashMap<Integer, HashMap<String, PermissionState>> permissions;
    private final u_2<Boolean> safetyProfileVerified;
    private final u_2<Boolean> emergencyProfileComplete;
    private final u_2<Boolean> hasAccount;
    private final u_2<Boolean> batteryOptimizationNeeded;
    private final u_2<Boolean> hasMedicalData;
    private final u_2<Boolean> hasEmergencyContact;
    private final u_2<Boolean> hasBikeData;
    private final u_2<Boolean> hasWwdw;
    private final u_2<Boolean> hasNumberValidation;
    private final SingleLiveEvent<Boolean> accountCreated;
    private final SingleLiveEvent<Unit> batteryOptimizationOpen;
    private final u_2<Boolean> numberValidationEnabled;

    @Inject
    public SafetyViewModel(AppSettingsManager applicationService, SafetyProfileViewModel safetyProfileService, UserProfileService userService) {
        Intrinsics.g(applicationService, "applicationService");
        Intrinsics.g(safetyProfileService, "safetyProfileService");
        Intrinsics.g(userService, "userService");
        this.applicationService = applicationService;
        this.safetyProfileService = safetyProfileService;
        this.userService = userService;
        this.logger = LoggerFactory.getLogger(SafetyViewModel.class);
        this.permissions = new HashMap<>();
        // These two fields are the service's own live data objects, not copies, so values written
        // through either side are seen by both.
        this.safetyProfileVerified = safetyProfileService.getNumberValidationLiveData();
        this.emergencyProfileComplete = safetyProfileService.getWwdwLiveData();
        this.hasAccount = new u_2<>();
        this.batteryOptimizationNeeded = new u_2<>();
        this.hasMedicalData = new u_2<>();
        this.hasEmergencyContact = new u_2<>();
        this.hasBikeData = new u_2<>();
        this.hasWwdw = new u_2<>();
        this.hasNumberValidation = new u_2<>();
        this.accountCreated = new SingleLiveEvent<>();
        this.batteryOptimizationOpen = new SingleLiveEvent<>();
        this.numberValidationEnabled = new u_2<>();
        // Set once at construction: number validation is available to premium users or when the
        // feature flag is on. A later change of premium status or of the flag is not picked up by
        // this view model.
        this.numberValidationEnabled.n(Boolean.valueOf(userService.hasPremium() || applicationService.isFeatureEnabled("no_premium_number_validation_isenabled")));
    }

    /**
     * An account may be created only when the profile service reports that one exists.
     */
    private final boolean canCreateAccount() {
        return safetyProfileService.hasAccount();
    }

    /**
     * The event fires only while battery use is still restricted. Once it is unrestricted, calling
     * this does nothing, and not even a log line is written.
     */
    public final void openBatteryOptimization() {
        if (!safetyProfileService.isBatteryUnrestricted()) {
            logger.info("User wants to open battery optimization settings.");
            batteryOptimizationOpen.n(Unit.a);
        }
    }

    public final void openBikeScreen() {
        logger.info("User wants to open bike screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openGarage());
    }

    public final void openPremiumScreen() {
        logger.info("User wants to open premium screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openPremium());
    }

    /**
     * accountCreated is a single live event, so each true value reaches an observer only once.
     */
    public final void createAccount() {
        if (canCreateAccount()) {
            logger.info("User wants to create an account.");
            accountCreated.n(true);
        }
    }

    public final void openEmergencyCenter() {
        logger.info("User wants to open emergency center screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openEmergencyContact());
    }

    /**
     * This goes to the emergency center destination, the same one openEmergencyCenter uses.
     */
    public final void openEmergencyContact() {
        logger.info("User wants to open emergency contact screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openEmergencyContact());
    }

    public final u_2<Boolean> getHasBikeData() {
        return hasBikeData;
    }

    public final u_2<Boolean> getHasEmergencyContact() {
        return hasEmergencyContact;
    }

    public final u_2<Boolean> getHasMedicalData() {
        return hasMedicalData;
    }

    public final SingleLiveEvent<Boolean> getAccountCreated() {
        return accountCreated;
    }

    public final SingleLiveEvent<Unit> getBatteryOptimizationOpen() {
        return batteryOptimizationOpen;
    }

    public final u_2<Boolean> getHasAccount() {
        return hasAccount;
    }

    public final u_2<Boolean> getBatteryOptimizationNeeded() {
        return batteryOptimizationNeeded;
    }

    public final u_2<Boolean> getHasNumberValidation() {
        return hasNumberValidation;
    }

    public final u_2<Boolean> getHasWwdw() {
        return hasWwdw;
    }

    public final u_2<Boolean> getNumberValidationEnabled() {
        return numberValidationEnabled;
    }

    public final u_2<Boolean> getSafetyProfileVerified() {
        return safetyProfileVerified;
    }

    public final u_2<Boolean> getEmergencyProfileComplete() {
        return emergencyProfileComplete;
    }

    /**
     * Reads every profile flag fresh from the service and posts it. The fields stay empty until
     * this runs for the first time.
     */
    public final void refreshProfileState() {
        hasAccount.n(Boolean.valueOf(safetyProfileService.hasAccount()));
        hasMedicalData.n(Boolean.valueOf(safetyProfileService.hasMedicalData()));
        hasEmergencyContact.n(Boolean.valueOf(safetyProfileService.hasEmergencyContacts()));
        hasWwdw.n(Boolean.valueOf(safetyProfileService.isEmergencyCenterConfigured()));
        hasBikeData.n(Boolean.valueOf(safetyProfileService.hasBikes()));
        // This posts the unrestricted state itself, so true here means battery use is already
        // unrestricted.
        batteryOptimizationNeeded.n(Boolean.valueOf(safetyProfileService.isBatteryUnrestricted()));
        // hasNumberValidation takes its value from the crash detection setting.
        hasNumberValidation.n(Boolean.valueOf(safetyProfileService.isCalreTorSet()));
    }

    public final void openMedicalDataScreen() {
        logger.info("User wants to open medical data screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openMedicalData());
    }

    public final void openNumberValidationScreen() {
        logger.info("User wants to open number validation screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openNumberValidation());
    }

    public final void openWwdwScreen() {
        logger.info("User wants to open wwdw screen.");
        getNavigationEvents().n(SafetyProfileNavDirections.factory.openWrongWayDriver());
    }

    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissions;
    }
}
