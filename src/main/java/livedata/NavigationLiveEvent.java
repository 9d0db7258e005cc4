package livedata;

import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.livedata.SingleLiveEvent;

/**
 * A one-shot event that drops a value set within throttleMillis of the last one it let through,
 * so that a double tap does not start the same navigation twice.
 */
public class NavigationLiveEvent<T> extends SingleLiveEvent<T> {

    private final long throttleMillis;
    /**
     * Long.MIN_VALUE means no event yet, and it is checked on its own because now minus it would
     * overflow.
     */
    private long lastEventTime = Long.MIN_VALUE;

    public NavigationLiveEvent(long throttleMillis) {
        this.throttleMillis = throttleMillis;
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        long now = SystemClock.elapsedRealtime();
        // The gap is measured from the last value let through. With 500 ms, values set at 1000,
        // 1300 and 1600 pass, are dropped and pass.
        if (lastEventTime != Long.MIN_VALUE && now - lastEventTime < throttleMillis) {
            return;
        }
        lastEventTime = now;
        super.setValue(value);
    }
}
