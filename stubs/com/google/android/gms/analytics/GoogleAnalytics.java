// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics for Android, Play
// services): makes trackers; with no analytics backend here, their hits go to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** In a dry run hits are built but not dispatched. */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public Tracker newTracker(int configResId) {
        // The config resource is only named, never read, unlike Google's tracker.
        return new Tracker(this, "tracker-" + configResId);
    }
}
