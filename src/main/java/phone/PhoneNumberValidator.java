/*
 * getInstance copies the stored number, code and flag into a fresh object, and only save writes
 * them back. Setters change nothing on disk until save runs with that object.
 */
package phone;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own phone number and whether it was validated by SMS code, kept in the
 * "NumberValidation" preferences ("lastNumber", "success", "validationCode") that the alarm
 * services and the safety profile read.
 */
public class PhoneNumberValidator {

    private static final String PREFERENCES = "NumberValidation";
    private static final String KEY_NUMBER = "lastNumber";
    private static final String KEY_VERIFIED = "success";
    private static final String KEY_CODE = "validationCode";

    private String phoneNumber;
    private String validationCode;
    private boolean verified;

    /**
     * This is not a singleton: each call returns a new object holding the values stored at that
     * moment. A missing number or code reads as null, and a missing flag reads as false.
     */
    public static PhoneNumberValidator getInstance(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        PhoneNumberValidator validator = new PhoneNumberValidator();
        validator.phoneNumber = preferences.getString(KEY_NUMBER, null);
        validator.validationCode = preferences.getString(KEY_CODE, null);
        validator.verified = preferences.getBoolean(KEY_VERIFIED, false);
        return validator;
    }

    public static void save(Context context, PhoneNumberValidator validator) {
        // apply writes in the background, and a null number or code passed to putString removes
        // that key.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_NUMBER, validator.phoneNumber)
                .putString(KEY_CODE, validator.validationCode)
                .putBoolean(KEY_VERIFIED, validator.verified)
                .apply();
    }

    /**
     * Returns the same field as getVerified.
     */
    public boolean isValidated() {
        return verified;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
