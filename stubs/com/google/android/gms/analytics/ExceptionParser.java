// Stand-in for com.google.android.gms.analytics.ExceptionParser (Google Analytics for Android).
package com.google.android.gms.analytics;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
