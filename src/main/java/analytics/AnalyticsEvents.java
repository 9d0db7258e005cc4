/*
 * Holds the event names as string constants in two naming styles, upper-case and camel-case, all
 * with lower-case snake_case values. Callers pass these names to the logging calls, so changing a
 * value makes later events arrive under a different name than earlier ones.
 */
package analytics;

/**
 * Names of the analytics events the app logs.
 */
public final class AnalyticsEvents {

    /**
     * The upper-case constants come first, in alphabetical order, and each value is its name in
     * lower case.
     */
    public static final String INITIAL_ACCOUNT_CREATED = "initial_account_created";
    public static final String NEWS_ITEM_SELECTED = "news_item_selected";
    public static final String TOUR_LIST_FILTER = "tour_list_filter";
    /**
     * These tracker events cover activation, the premium checkout and the provider transfer. The
     * cancel and entered steps of the same flows are among the camel-case names below.
     */
    public static final String TRACKER_ACTIVATE_NEW = "tracker_activate_new";
    public static final String TRACKER_ACTIVATE_SCAN_QR = "tracker_activate_scan_qr";
    public static final String TRACKER_NO_PREMIUM_CHECKOUT = "tracker_no_premium_checkout";
    public static final String TRACKER_WRONG_PROVIDER_TRANSFER = "tracker_wrong_provider_transfer";
    public static final String USER_FIRST_OPEN = "user_first_open";
    public static final String WWDW_ACTIVATED = "wwdw_activated";
    public static final String WWDW_DEACTIVATED = "wwdw_deactivated";
    /**
     * From here on the constants are camel-case and alphabetical. Each value is the name split at
     * its capital letters and joined with underscores, so acceptedTermsAndPrivacyPolicy gives
     * accepted_terms_and_privacy_policy.
     */
    public static final String acceptedTermsAndPrivacyPolicy = "accepted_terms_and_privacy_policy";
    public static final String alarmStart = "alarm_start";
    public static final String alarmStop = "alarm_stop";
    public static final String declineTermsAndPrivacyPolicy = "decline_terms_and_privacy_policy";
    public static final String friendRequestAccepted = "friend_request_accepted";
    public static final String friendRequestDenied = "friend_request_denied";
    public static final String friendRequestSent = "friend_request_sent";
    public static final String keepScreenOnActivated = "keep_screen_on_activated";
    public static final String keepScreenOnDeactivated = "keep_screen_on_deactivated";
    public static final String logout = "logout";
    public static final String referralSendCancelled = "referral_send_cancelled";
    public static final String referralSendSuccess = "referral_send_success";
    public static final String referralSent = "referral_sent";
    public static final String resumeTourRecord = "resume_tour_record";
    public static final String shareTourImageShown = "share_tour_image_shown";
    public static final String showTermsAndPrivacyPolicyScreen = "show_terms_and_privacy_policy_screen";
    public static final String speechOutputActivated = "speech_output_activated";
    public static final String speechOutputDeactivated = "speech_output_deactivated";
    public static final String timeoutException = "timeout_exception";
    public static final String tourFinished = "tour_finished";
    public static final String tourStarted = "tour_started";
    public static final String trackerActivateEntered = "tracker_activate_entered";
    public static final String trackerNoPremiumCancel = "tracker_no_premium_cancel";
    public static final String trackerNoPremiumEntered = "tracker_no_premium_entered";
    public static final String trackerWrongProviderCancel = "tracker_wrong_provider_cancel";
    public static final String trackerWrongProviderEntered = "tracker_wrong_provider_entered";
    public static final String wwdwAreaEntered = "wwdw_area_entered";
    public static final String wwdwAreaLeft = "wwdw_area_left";
    public static final String wwdwErrorOccurred = "wwdw_error_occurred";
    public static final String wwdwWarningReceived = "wwdw_warning_received";

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private AnalyticsEvents() {
    }
}
