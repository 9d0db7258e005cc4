// Stand-in for com.bosch.wdw.LogLevel (Bosch wrong-way-driver warning SDK): how much the SDK logs,
// as Android log priorities.
package com.bosch.wdw;

import android.util.Log;

public enum LogLevel {
    Verbose(Log.VERBOSE), Debug(Log.DEBUG), Info(Log.INFO), Warn(Log.WARN), Error(Log.ERROR);

    private final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
