// Stand-in for com.adjust.sdk.Adjust (Adjust SDK). With no Adjust backend here, nothing is sent: the
// SDK keeps its session state and the push token, and writes events at the configured log level.
// An event before onCreate, or with an invalid configuration, fails as in the SDK and is reported to
// the event-failure listener.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e(TAG, "AdjustConfig not initialized correctly");
            return;
        }
        config = adjustConfig;
        log(LogLevel.INFO, "started in " + adjustConfig.environment + " environment");
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
        log(LogLevel.DEBUG, "push token " + token);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "Adjust not initialized correctly");
            return;
        }
        if (event == null || event.eventToken == null || event.eventToken.length() != 6) {
            if (config.onEventTrackingFailedListener != null) {
                AdjustEventFailure failure = new AdjustEventFailure();
                failure.message = "Invalid event token";
                failure.eventToken = event != null ? event.eventToken : null;
                config.onEventTrackingFailedListener.onFinishedEventTrackingFailed(failure);
            }
            return;
        }
        log(LogLevel.INFO, "event " + event + (resumed ? "" : " (in background)"));
    }

    private static void log(LogLevel level, String message) {
        if (config != null && level.androidLogLevel >= config.logLevel.androidLogLevel) {
            Log.println(level.androidLogLevel, TAG, message);
        }
    }
}
