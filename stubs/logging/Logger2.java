// Stand-in for the logger of the Bosch wrong-way-driver warning SDK: one shared logger writing to the
// Android log at or above its level (an Android log priority, Info unless set).
package logging;

import android.util.Log;

import com.bosch.wdw.LogLevel;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();
    private volatile int level = Log.INFO;

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(LogLevel logLevel) {
        this.level = logLevel.getPriority();
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    /** Misuse of the SDK; always written. */
    public void severe(String tag, String message) {
        Log.e(tag, message);
    }
}
