package analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Reports errors the app notices (not crashes) to the Google Analytics tracker.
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
}
