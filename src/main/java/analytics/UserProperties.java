/*
 * Holds user property names as string constants, which callers pass with a value to the analytics
 * calls that set user properties.
 */
package analytics;

/**
 * Names of the user properties set on the analytics tracker.
 */
public final class UserProperties {

    public static final String IS_PREMIUM = "is_premium";
    public static final String country = "country";
    /**
     * Has the same value as IS_PREMIUM, so either constant sets one property.
     */
    public static final String isPremium = "is_premium";
    public static final String language = "language";
    public static final String medicalDataFillOut = "medical_data_fill_out";
    public static final String notificationsEnabled = "notifications_enabled";
    public static final String numberValidated = "number_validated";
    public static final String trackerCount = "tracker_count";

    private UserProperties() {
    }
}
