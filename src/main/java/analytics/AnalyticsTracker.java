package analytics;

import android.os.Bundle;

import at.dalvinix.app.AnalyticsApp;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports errors the app notices (not crashes) to the Google Analytics tracker, and events and
 * user properties of the older screens to Firebase Analytics.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void trackError(Tracker tracker, String description) {
        tracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(description)
                .setFatal(false)
                .build());
    }

    public static void logEvent(String name, Bundle params) {
        // Needs AnalyticsApp.instance set before the first event is logged.
        FirebaseAnalytics.getInstance(AnalyticsApp.instance).logEvent(name, params);
    }

    public static void trackEvent(String name, Bundle params) {
        // Same as logEvent under a second name.
        logEvent(name, params);
    }

    public static void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(AnalyticsApp.instance).setUserProperty(name, value);
    }
}
