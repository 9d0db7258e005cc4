// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics): with no
// Crashlytics backend here, reports stay on the device: log lines and non-fatal exceptions are
// written to the log, and sending unsent reports has nothing to send to.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }

    public void sendUnsentReports() {
        // Nothing is uploaded, unlike Crashlytics, which sends pending reports.
        Log.i(TAG, "no backend to send reports to");
    }
}
