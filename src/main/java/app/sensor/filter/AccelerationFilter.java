package app.sensor.filter;

import at.dalvinix.sensorfile.v1.data.AccelerationData;

import org.jetbrains.annotations.NotNull;

public class AccelerationFilter {

    /**
     * Filters the given acceleration data.
     *
     * @param accel acceleration data
     * @return filtered acceleration data
     */
    public @NotNull
    AccelerationData filter(@NotNull AccelerationData accel) {
        // Always throws a NullPointerException here; subclasses must override filter to be usable.
        throw null;
    }
}
