/*
 * Tracking settings that take label, code and name storage from LabelledRecord and add setters for
 * speed, timing, priority and distance-filter values.
 */
package app.model2;

import org.jetbrains.annotations.Nullable;

// The setters accept their values but keep none of them.
public final class TrackingConfig extends LabelledRecord {

    public TrackingConfig() {
    }

    public final void setMinSpeed(float minSpeed) {
    }

    public final void setMaxSpeed(float maxSpeed) {
    }

    public final void setStartDelay(long startDelay) {
    }

    public final void setIntervalMillis(long intervalMillis) {
    }

    public final void setTimeoutMillis(long timeoutMillis) {
    }

    /**
     * Priority is boxed, so it alone among these setters may be passed null.
     */
    public final void setPriority(@Nullable Integer priority) {
    }

    public final void setDistanceFilter(float distanceFilter) {
    }
}
