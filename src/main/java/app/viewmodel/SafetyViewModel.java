/*
 * Drives a safety-profile screen. Profile facts from the profile service are mirrored into Boolean
 * LiveData, navigation targets are posted to the throttled navigation stream, and one-shot events
 * fire for account creation and battery-optimization settings. Most flags are snapshots that
 * change only when refreshProfileState runs. numberValidated and emergencyProfileComplete,
 * however, are the service's own LiveData objects and update whenever the service posts to them.
 * Whether number validation is offered is computed once in the constructor.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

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
    /**
     * Empty, so this screen reports no permission groups.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> permissions;
    private final MutableLiveData<Boolean> numberValidated;
    private final MutableLiveData<Boolean> emergencyProfileComplete;
    private final MutableLiveData<Boolean> hasAccount;
    private final MutableLiveData<Boolean> batteryOptimizationNeeded;
    private final MutableLiveData<Boolean> hasMedicalData;
    private final MutableLiveData<Boolean> hasEmergencyContact;
    private final MutableLiveData<Boolean> hasBikeData;
    private final MutableLiveData<Boolean> hasWwdw;
    private final MutableLiveData<Boolean> hasCalreTor;
    private final SingleLiveEvent<Boolean> accountCreated;
    private final SingleLiveEvent<Unit> batteryOptimizationOpen;
    private final MutableLiveData<Boolean> numberValidationEnabled;

    @Inject
    public SafetyViewModel(AppSettingsManager applicationService, SafetyProfileViewModel safetyProfileService, UserProfileService userService) {
        Intrinsics.checkNotNullParameter(applicationService, "applicationService");
        Intrinsics.checkNotNullParameter(safetyProfileService, "safetyProfileService");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.applicationService = applicationService;
        this.safetyProfileService = safetyProfileService;
        this.userService = userService;
        this.logger = LoggerFactory.getLogger(SafetyViewModel.class);
        this.permissions = new HashMap<>();
        // These two fields hold the LiveData the service returns rather than new instances, so
        // values the service sets appear here without a refresh call.
        this.numberValidated = safetyProfileService.getNumberValidationLiveData();
        this.emergencyProfileComplete = safetyProfileService.getWwdwLiveData();
        this.hasAccount = new MutableLiveData<>();
        this.batteryOptimizationNeeded = new MutableLiveData<>();
        this.hasMedicalData = new MutableLiveData<>();
        this.hasEmergencyContact = new MutableLiveData<>();
        this.hasBikeData = new MutableLiveData<>();
        this.hasWwdw = new MutableLiveData<>();
        this.hasCalreTor = new MutableLiveData<>();
        this.accountCreated = new SingleLiveEvent<>();
        this.batteryOptimizationOpen = new SingleLiveEvent<>();
        this.numberValidationEnabled = new MutableLiveData<>();
        // Enabled for premium users or when the feature flag is on. It is evaluated once, so a
        // later change to either is not picked up by this instance.
        this.numberValidationEnabled.setValue(Boolean.valueOf(userService.hasPremium() || applicationService.isFeatureEnabled("no_premium_number_validation_isenabled")));
    }

    /**
     * An account may be created only while the profile service reports that none exists.
     */
    private final boolean canCreateAccount() {
        // Reads the service on every call rather than the hasAccount field, so the result does not
        // depend on refreshProfileState having run.
        return !safetyProfileService.hasAccount();
    }

    /**
     * Emits only when the service reports battery use as not unrestricted; otherwise the call
     * neither logs nor emits.
     */
    public final void openBatteryOptimization() {
        if (!safetyProfileService.isBatteryUnrestricted()) {
            logger.info("User wants to open battery optimization settings.");
            batteryOptimizationOpen.setValue(Unit.INSTANCE);
        }
    }

    public final void openBikeScreen() {
        logger.info("User wants to open bike screen.");
        // Each open method logs the request and then posts a direction from
        // SafetyProfileNavDirections.factory to the throttled stream inherited from the base
        // class.
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openGarage());
    }

    public final void openPremiumScreen() {
        logger.info("User wants to open premium screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openPremium());
    }

    /**
     * Posts true to accountCreated only when no account exists; otherwise nothing is logged or
     * emitted.
     */
    public final void createAccount() {
        if (canCreateAccount()) {
            logger.info("User wants to create an account.");
            accountCreated.setValue(true);
        }
    }

    public final void openEmergencyCenter() {
        logger.info("User wants to open emergency center screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openEmergencyContact());
    }

    public final void openEmergencyContact() {
        logger.info("User wants to open emergency contact screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openEmergencyContact());
    }

    public final MutableLiveData<Boolean> getHasBikeData() {
        return hasBikeData;
    }

    public final MutableLiveData<Boolean> getHasEmergencyContact() {
        return hasEmergencyContact;
    }

    public final MutableLiveData<Boolean> getHasMedicalData() {
        return hasMedicalData;
    }

    /**
     * A SingleLiveEvent, so the value is meant for one delivery rather than as lasting state.
     */
    public final SingleLiveEvent<Boolean> getAccountCreated() {
        return accountCreated;
    }

    public final SingleLiveEvent<Unit> getBatteryOptimizationOpen() {
        return batteryOptimizationOpen;
    }

    public final MutableLiveData<Boolean> getHasAccount() {
        return hasAccount;
    }

    public final MutableLiveData<Boolean> getBatteryOptimizationNeeded() {
        return batteryOptimizationNeeded;
    }

    public final MutableLiveData<Boolean> getHasCalreTor() {
        return hasCalreTor;
    }

    public final MutableLiveData<Boolean> getHasWwdw() {
        return hasWwdw;
    }

    public final MutableLiveData<Boolean> getNumberValidationEnabled() {
        return numberValidationEnabled;
    }

    public final MutableLiveData<Boolean> getNumberValidated() {
        return numberValidated;
    }

    public final MutableLiveData<Boolean> getEmergencyProfileComplete() {
        return emergencyProfileComplete;
    }

    /**
     * Reads every flag synchronously from the service and posts it with setValue, so this must run
     * on the main thread. The flags keep their last values until the next call.
     */
    public final void refreshProfileState() {
        hasAccount.setValue(Boolean.valueOf(safetyProfileService.hasAccount()));
        hasMedicalData.setValue(Boolean.valueOf(safetyProfileService.hasMedicalData()));
        hasEmergencyContact.setValue(Boolean.valueOf(safetyProfileService.hasEmergencyContacts()));
        hasWwdw.setValue(Boolean.valueOf(safetyProfileService.isEmergencyCenterConfigured()));
        hasBikeData.setValue(Boolean.valueOf(safetyProfileService.hasBikes()));
        batteryOptimizationNeeded.setValue(Boolean.valueOf(safetyProfileService.isBatteryUnrestricted()));
        hasCalreTor.setValue(Boolean.valueOf(safetyProfileService.isCalreTorSet()));
    }

    public final void openMedicalDataScreen() {
        logger.info("User wants to open medical data screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openMedicalData());
    }

    public final void openNumberValidationScreen() {
        logger.info("User wants to open number validation screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openNumberValidation());
    }

    public final void openWwdwScreen() {
        logger.info("User wants to open wwdw screen.");
        getThrottledNavigationEvents().setValue(SafetyProfileNavDirections.factory.openWrongWayDriver());
    }

    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissions;
    }
}
