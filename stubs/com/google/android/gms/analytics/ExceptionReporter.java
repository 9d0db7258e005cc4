// Stand-in for com.google.android.gms.analytics.ExceptionReporter (Google Analytics for Android):
// reports an uncaught exception as a fatal exception hit, then hands it to the previous handler.
package com.google.android.gms.analytics;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        this.tracker = tracker;
        this.originalHandler = originalHandler;
        this.exceptionParser = new StandardExceptionParser(context, null);
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A null parser throws here; Google's reporter sends a default description instead.
        tracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(exceptionParser.getDescription(thread != null ? thread.getName() : null, throwable))
                .setFatal(true)
                .build());
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}
