package app.service;

import android.content.Context;

import at.dalvinix.R;
import at.dalvinix.model.MedicalDataModel;

import app.model.MedicalDataRepository;

/**
 * The user's medical data: the one stored record, how much of it is filled out, and the text that
 * tells the user what the emergency alert carried.
 */
public class MedicalDataService {

    private final Context context;
    private final UserProfileService userService;
    private final MedicalDataRepository repository;

    public MedicalDataService(Context context, UserProfileService userService, MedicalDataRepository repository) {
        this.context = context;
        this.userService = userService;
        this.repository = repository;
    }

    /**
     * The stored medical data, or null when the user has entered none.
     */
    public MedicalDataModel getMedicalData() {
        // Only one record is expected; null when none is stored.
        return repository.findFirst();
    }

    /**
     * The server id of the stored medical data; null while it was never uploaded.
     */
    public String getMedicalDataId() {
        MedicalDataModel medicalData = getMedicalData();
        return medicalData == null ? null : medicalData.getRemoteId();
    }

    /**
     * Saves the data (marked for the next sync when it changed) and returns what is stored.
     */
    public MedicalDataModel updateMedicalData(MedicalDataModel medicalData) {
        return repository.saveMedicalData(medicalData);
    }

    /**
     * How many of the twelve medical fields are filled out (a list counts when it has an entry).
     */
    public int getMedicalDataCount() {
        MedicalDataModel data = getMedicalData();
        if (data == null) {
            return 0;
        }
        int count = 0;
        // The list getters are used without a null check, so they have to return a list, even an
        // empty one.
        if (!data.getSpecials().isEmpty()) count++;
        if (data.getGender() != null) count++;
        if (data.getBloodGroup() != null) count++;
        if (!data.getAllergies().isEmpty()) count++;
        if (!data.getDrugs().isEmpty()) count++;
        if (data.getDiabetes() != null) count++;
        if (data.getBleeder() != null) count++;
        if (data.getOrganDonor() != null) count++;
        if (data.getWeight() != null) count++;
        if (data.getHeight() != null) count++;
        if (!data.getLanguages().isEmpty()) count++;
        if (data.getBirthday() != null) count++;
        // At most 12. Adding a field here changes the count that analytics receives and the alert
        // text.
        return count;
    }

    /**
     * The fill-out state reported to analytics: the number of filled fields.
     */
    public Integer getFillOutState() {
        // Never null: 0 when no data is stored.
        return getMedicalDataCount();
    }

    /**
     * The text of the "alert sent" notification: whether the alert carried medical data.
     */
    public String getAlertSentMessage() {
        // One filled field is enough to choose the with-medical-data text.
        return context.getString(getMedicalDataCount() > 0
                ? R.string.alarm_alertsent_withmedicaldata
                : R.string.alarm_alertsent_withoutmedicaldata);
    }

    /**
     * The text of the legacy alarm service's "alert sent" notification; the same message.
     */
    public String getNotificationText() {
        return getAlertSentMessage();
    }
}
