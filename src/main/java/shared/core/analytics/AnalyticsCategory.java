/*
 * String constants naming each screen reported to the analytics tracker, plus the categories of
 * login events.
 */
package shared.core.analytics;

import analytics.SplashAlarmNames;

/**
 * Screen names the older screens report to the analytics tracker, and the categories of their
 * login events.
 */
public final class AnalyticsCategory {

    /**
     * The two alert screen names are taken from SplashAlarmNames instead of literals, so they
     * always match what that class defines.
     */
    public static final String ALERT_COUNTDOWN = SplashAlarmNames.alarmCountdownName;
    public static final String ALERT_FINISHED = SplashAlarmNames.alarmFinishedName;
    public static final String BIKE_DETAIL = "bike_detail";
    public static final String BIKE_LIST = "bike_list";
    public static final String EMERGENCY_CONTACTS = "emergency_contacts";
    public static final String MEDICAL_DATA_INPUT = "medical_data_input";
    public static final String ONBOARDING = "onboarding";
    public static final String PURCHASE = "purchase";
    public static final String RUNNING_CRASH_SENSOR = "running_crash_sensor";
    public static final String SETTINGS = "settings";
    /**
     * LOGIN and SIGN_IN have the same values as the matching categories in AnalyticsEventCategory.
     */
    public static final String LOGIN = "login";
    public static final String SIGN_IN = "sign_in";

    private AnalyticsCategory() {
    }
}
