// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android): sends hits;
// with no analytics backend here, a dispatched hit is written to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final String name;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String name) {
        this.analytics = analytics;
        this.name = name;
    }

    /** The screen that later hits are sent for (the "&cd" parameter). */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (!analytics.isDryRunEnabled()) {
            Log.i("GoogleAnalytics", name + " hit " + hit + (screenName == null ? "" : " screen " + screenName));
        }
    }
}
