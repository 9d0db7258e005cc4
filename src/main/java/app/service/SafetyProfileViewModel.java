/*
 * Computes the user's safety profile: a completion percentage and the next step to prompt.
 * getModel combines calculateProgress and computeNextStep, both built from the same checks on
 * account, battery, contacts, protection level, emergency center, medical data, bikes, phone
 * number validation and the wwdw setting. Two of those values come from SharedPreferences through
 * PreferenceLiveData, which the constructor observes and copies into MutableLiveData fields. Phone
 * number validation counts only when isNumberValidationEnabled is true, that is with premium or
 * the feature flag. Premium users get it as an early step; other users get it near the end.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.R;

import java.util.Collection;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import auth.AuthenticationService;

import app.ui.PreferenceLiveData;
import app.preference.PreferenceLiveDataFactory;

public final class SafetyProfileViewModel {
    @NotNull
    private final Context context;
    @NotNull
    private final AuthenticationService authenticationService;
    @NotNull
    private final MedicalDataService medicalDataService;
    @NotNull
    private final EmergencyConfigService emergencyConfigService;
    @NotNull
    private final EmergencyContactService emergencyContactService;
    @NotNull
    private final AppSettingsManager applicationService;
    @NotNull
    private final UserProfileService userService;
    @NotNull
    private final BikeService bikeService;
    private final Logger logger;
    @NotNull
    private final SharedPreferences numberValidationPrefs;
    @NotNull
    private final SharedPreferences appSettingsPrefs;
    @NotNull
    private final PreferenceLiveData<Boolean> numberValidationEnabled;
    @NotNull
    private final PreferenceLiveData<Boolean> wwdwEnabled;
    /**
     * Holds no value until the observer first fires; a missing value compares unequal to true and
     * so counts as not validated.
     */
    @NotNull
    private final MutableLiveData<Boolean> numberValidationLiveData;
    @NotNull
    private final MutableLiveData<Boolean> wwdwLiveData;

    static {
        // Creates a Companion at class load; it holds no state.
        new Companion();
    }

    @Inject
    public SafetyProfileViewModel(@NotNull Context context, @NotNull AuthenticationService authenticationService, @NotNull MedicalDataService medicalDataService, @NotNull EmergencyConfigService emergencyConfigService, @NotNull EmergencyContactService emergencyContactService, @NotNull AppSettingsManager applicationService, @NotNull UserProfileService userService, @NotNull BikeService bikeService) {
        this.context = context;
        this.authenticationService = authenticationService;
        this.medicalDataService = medicalDataService;
        this.emergencyConfigService = emergencyConfigService;
        this.emergencyContactService = emergencyContactService;
        this.applicationService = applicationService;
        this.userService = userService;
        this.bikeService = bikeService;
        logger = LoggerFactory.getLogger(SafetyProfileViewModel.class);
        SharedPreferences sharedPreferences = context.getSharedPreferences("NumberValidation", 0);
        numberValidationPrefs = sharedPreferences;
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("AppSettings", 0);
        appSettingsPrefs = sharedPreferences2;
        // Both preferences default to false when the key is absent.
        numberValidationEnabled = PreferenceLiveDataFactory.create(numberValidationPrefs, "success", false);
        wwdwEnabled = PreferenceLiveDataFactory.create(appSettingsPrefs, "wwdwEnabled", false);
        numberValidationLiveData = new MutableLiveData();
        wwdwLiveData = new MutableLiveData();
        SafetyProfileViewModel viewModel = this;
        // observeForever, like setValue in the handlers, belongs on the main thread, so the view
        // model has to be built there.
        numberValidationEnabled.observeForever(observer -> onNumberValidationChanged(viewModel, observer));
        wwdwEnabled.observeForever(observer -> onWwdwChanged(viewModel, observer));

    }


    private static final void onNumberValidationChanged(SafetyProfileViewModel viewModel, Boolean it) {
        viewModel.logger.debug("Preference for number validation changed");
        // Null preference values are ignored, so the mirrored LiveData keeps its last value.
        if (it != null) {
            viewModel.getNumberValidationLiveData().setValue(it);
        }
    }

    private static final void onWwdwChanged(SafetyProfileViewModel viewModel, Boolean observer) {
        viewModel.logger.debug("Preference for wwdw changed");
        if (observer != null) {
            viewModel.getWwdwLiveData().setValue(observer);
        }
    }

    // Percentage of fulfilled safety profile steps
    private final int calculateProgress() {
        // The denominator includes the number validation step only when it applies: 9 with it, 8
        // without, which matches the most steps that can be counted.
        int total = !isNumberValidationEnabled() ? 8 : 9;
        float fulfilled = 0.0F;
        if (hasAccount()) {
            fulfilled += 1.0F;
        }
        if (isBatteryUnrestricted()) {
            fulfilled += 1.0F;
        }
        // This step adds to fulfilled only when it is also in the denominator, so the result never
        // goes above 100.
        if (isNumberValidationEnabled() && Intrinsics.areEqual(numberValidationLiveData.getValue(), true)) {
            fulfilled += 1.0F;
        }
        if (isCalreTorSet()) {
            fulfilled += 1.0F;
        }
        if (hasMedicalData()) {
            fulfilled += 1.0F;
        }
        if (hasEmergencyContacts()) {
            fulfilled += 1.0F;
        }
        if (hasBikes()) {
            fulfilled += 1.0F;
        }
        if (isEmergencyCenterConfigured()) {
            fulfilled += 1.0F;
        }
        if (Intrinsics.areEqual(wwdwLiveData.getValue(), true)) {
            fulfilled += 1.0F;
        }
        // fulfilled is a float and total an int, so this is float division; e.g. 5 of 9 gives
        // 0.555…, times 100 gives 55.5…, and the cast truncates it to 55.
        double d = fulfilled / total;
        d *= (double)100;
        return (int)d;
    }

    private final SafetyProfileViewModel.SafetyProfileStep computeNextStep() {
        SafetyProfileViewModel.SafetyProfileStep nextStep;
        if (userService.hasPremium()) {
            // The first unmet condition wins; premium users get the phone number check second, at
            // priority 1. Example: a verified account with no validated number yields the phone
            // number step with priority 1. Priority is 1 for the early steps, 2 for the later ones
            // and 0 for the summary once everything is met.
            nextStep = !hasAccount() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_account_title, 1) :
                (isNumberValidationEnabled() && !Intrinsics.areEqual(numberValidationLiveData.getValue(), true) ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_phonenumber_title, 1) :
                    (!isBatteryUnrestricted() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_battery_title, 1) :
                        (!hasEmergencyContacts() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_contacts_detail, 1) :
                            (!isCalreTorSet() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_calretor_detail, 1) :
                                (!isEmergencyCenterConfigured() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_emergencycenter_detail, 1):
                                    (!hasMedicalData() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_medical_detail, 2) :
                                        (!hasBikes() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_bike_detail, 2) :
                                            (!Intrinsics.areEqual(wwdwLiveData.getValue(), true) ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_wwdw_title, 2) :
                                                new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_summary_title, 0)
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                );
        } else {
            // Without premium, phone number validation, if the feature flag enables it, comes
            // after bikes and gets priority 2; the other steps keep the premium order.
            nextStep = !hasAccount() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_account_title, 1) :
                (!isBatteryUnrestricted() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_battery_title, 1) :
                    (!hasEmergencyContacts() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_contacts_detail, 1) :
                        (!isCalreTorSet() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_calretor_detail, 1) :
                            (!isEmergencyCenterConfigured() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_emergencycenter_detail, 1):
                                (!hasMedicalData() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_medical_detail, 2) :
                                    (!hasBikes() ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_bike_detail, 2) :
                                        (isNumberValidationEnabled() && !Intrinsics.areEqual(numberValidationLiveData.getValue(), true) ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_phonenumber_title, 2) :
                                            (!Intrinsics.areEqual(wwdwLiveData.getValue(), true) ? new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_wwdw_title, 2) :
                                                new SafetyProfileViewModel.SafetyProfileStep(R.string.safetyprofile_summary_title, 0)
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                );

        }


        return nextStep;
    }

    private final boolean isNumberValidationEnabled() {
        // Premium users always count as needing validation; other users only when the feature flag
        // is on.
        return userService.hasPremium() || applicationService.isFeatureEnabled("no_premium_number_validation_isenabled");
    }

    @NotNull
    public final SafetyProfileViewModel.SafetyProfileModel getModel() {
        // Each call computes the model again from current service and LiveData state; nothing is
        // cached.
        return new SafetyProfileViewModel.SafetyProfileModel(calculateProgress(), computeNextStep());
    }

    public final boolean hasBikes() {
        // Calls size on the returned collection, so getBikes must not return null.
        return bikeService.getBikes().size() > 0;
    }

    public final boolean hasEmergencyContacts() {
        Collection collection = emergencyContactService.getActiveContacts();
        return !collection.isEmpty();
    }

    public final boolean hasMedicalData() {
        // Needs at least 6 medical entries; 5 counts as missing.
        return medicalDataService.getMedicalDataCount() > 5;
    }

    public final boolean hasAccount() {
        return authenticationService.isEmailVerified();
    }

    public final boolean isBatteryUnrestricted() {
        return !applicationService.isBatteryOptimizationActive();
    }

    public final boolean isCalreTorSet() {
        // -1 marks a protection level that has not been set; any other value counts as set.
        return userService.getProtectionLevel() != -1;
    }

    public final boolean isEmergencyCenterConfigured() {
        return emergencyConfigService.isEmergencyCallAlertActive();
    }

    /**
     * True while the user still has to validate the phone number: validation is on for the user
     * and no number was validated yet.
     */
    public final boolean isNumberValidationRequired() {
        return isNumberValidationEnabled() && !Intrinsics.areEqual(numberValidationLiveData.getValue(), true);
    }

    public final boolean getEmergencyCenters() {
        // Returns the same boolean as isEmergencyCenterConfigured.
        return isEmergencyCenterConfigured();
    }

    /**
     * Whether the safety profile lets a ride start: the validated number where validation is on
     * for the user; with validation off nothing is missing.
     */
    @NotNull
    public final MutableLiveData<Boolean> getSafetyProfileEnabled() {
        if (!isNumberValidationEnabled()) {
            // A new LiveData holding true is returned on each call in this case; it is not the
            // numberValidationLiveData field and does not follow later changes.
            return new MutableLiveData<>(true);
        }
        return numberValidationLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getNumberValidationLiveData() {
        return numberValidationLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getWwdwLiveData() {
        return wwdwLiveData;
    }

    /**
     * Value object returned by getModel: the progress percentage and the step to show next.
     */
    public static final class SafetyProfileModel {
        private int fulfilled;
        @NotNull
        private SafetyProfileViewModel.SafetyProfileStep nextStep;


        public SafetyProfileModel(int fulfilled, @NotNull SafetyProfileViewModel.SafetyProfileStep nextStep) {
            this.fulfilled = fulfilled;
            this.nextStep = nextStep;
        }

        public final int getFulfilled() {
            return this.fulfilled;
        }

        @NotNull
        public final SafetyProfileViewModel.SafetyProfileStep getNextStep() {
            return this.nextStep;
        }

        /**
         * Value equality: equal percentage and equal next step.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SafetyProfileViewModel.SafetyProfileModel)) {
                return false;
            } else {
                SafetyProfileViewModel.SafetyProfileModel model = (SafetyProfileViewModel.SafetyProfileModel)other;
                if (this.fulfilled != model.fulfilled) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.nextStep, model.nextStep)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int hash = this.fulfilled;
            // Combines both fields as 31 * fulfilled + nextStep's hash, consistent with equals.
            return hash * 31 + this.nextStep.hashCode();
        }

        @NotNull
        public String toString() {
            return "SafetyProfileModel(fulfilled=" + this.fulfilled + ", nextStep=" + this.nextStep + ')';
        }
    }

    /**
     * One prompt: description is a string resource id, and priority is 1 or 2 for open steps and 0
     * for the summary step in computeNextStep.
     */
    public final static class SafetyProfileStep {
        private int description;
        private int priority;


        public SafetyProfileStep(int description, int priority) {
            this.description = description;
            this.priority = priority;
        }

        public final int getDescription() {
            return this.description;
        }

        public final int getPriority() {
            return this.priority;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SafetyProfileViewModel.SafetyProfileStep)) {
                return false;
            } else {
                SafetyProfileViewModel.SafetyProfileStep step = (SafetyProfileViewModel.SafetyProfileStep)other;
                if (this.description != step.description) {
                    return false;
                } else {
                    if (this.priority != step.priority) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int hash = this.description;
            // E.g. a step with priority 1 hashes to 31 * description + 1; equal steps hash
            // equally.
            return hash * 31 + this.priority;
        }

        @NotNull
        public String toString() {
            return "SafetyProfileStep(description=" + this.description + ", priority=" + this.priority + ')';
        }
    }



    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
