package shared.core.analytics;

/**
 * Categories of the events the older sign-up screens report.
 */
public final class AnalyticsEventCategory {

    /**
     * LOGIN and SIGN_IN have the same values as in AnalyticsCategory.
     */
    public static final String LOGIN = "login";
    public static final String REGISTRATION = "registration";
    public static final String SIGN_IN = "sign_in";

    private AnalyticsEventCategory() {
    }
}
