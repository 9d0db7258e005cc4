/*
 * String constants that name the action of each analytics event reported while signing up,
 * registering or logging in.
 */
package shared.core.analytics;

/**
 * Actions of the events the older sign-up screens report.
 */
public final class AnalyticsAction {

    public static final String EMAIL = "email";
    public static final String FACEBOOK_LOGIN = "facebook_login";
    public static final String GOOGLE_LOGIN = "google_login";
    public static final String PLAY_SERVICES_UNAVAILABLE = "play_services_unavailable";
    public static final String REGISTER = "register";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_IN_ANONYMOUSLY = "sign_in_anonymously";

    /**
     * No instances can be made; the class only holds constants.
     */
    private AnalyticsAction() {
    }
}
