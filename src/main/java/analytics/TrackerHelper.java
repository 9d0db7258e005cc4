/*
 * Wraps two Google Analytics tracker calls: a screen view, sent after the tracker's screen name is
 * set, and an event built from category, action and label.
 */
package analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends screen views and events to the Google Analytics tracker.
 */
public final class TrackerHelper {

    private TrackerHelper() {
    }

    public static void sendScreenView(Tracker tracker, String screenName) {
        // The name stays set on the tracker and goes with later hits until it is set again.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEvent(Tracker tracker, String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
