/*
 * Holds parameter keys and extra keys as string constants. Callers put values under these keys in
 * an event's Bundle or an Intent's extras, so sender and reader must use the same constant.
 */
package analytics;

/**
 * Keys of the parameters sent with analytics events, and of the extras that say where a screen was opened from.
 */
public final class AnalyticsParams {

    public static final String EVENT_PURCHASE = "event_purchase";
    public static final String EXTRA_FRIEND_SEARCH_SOURCE = "extra_friend_search_source";
    public static final String EXTRA_LINK_SOURCE = "extra_link_source";
    public static final String EXTRA_SOURCE = "extra_source";
    public static final String PURCHASE_SOURCE = "purchase_source";
    public static final String RANKING_SCREEN = "ranking_screen";
    public static final String SCREEN_NAME = "screen_name";
    public static final String SOURCE = "source";
    public static final String STOP_PROTECTION = "stop_protection";
    /**
     * Each camel-case key ends in _key in its value, unlike the upper-case ones.
     */
    public static final String analyzerTypeKey = "analyzer_type_key";
    public static final String batteryOptimizationEnabledKey = "battery_optimization_enabled_key";
    public static final String distanceKey = "distance_key";
    public static final String liveTourKey = "live_tour_key";
    public static final String reasonKey = "reason_key";
    public static final String shareImageCategoryKey = "share_image_category_key";
    public static final String wwdwErrorKey = "wwdw_error_key";
    public static final String wwdwWarningKey = "wwdw_warning_key";

    private AnalyticsParams() {
    }
}
