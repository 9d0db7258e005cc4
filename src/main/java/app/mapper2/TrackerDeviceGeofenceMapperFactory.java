/*
 * Supplies TrackerDeviceGeofenceMapper instances to Dagger. The mapper needs no dependencies, so
 * one shared factory instance serves every caller. Its get() still returns a new mapper on each
 * call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TrackerDeviceGeofenceMapperFactory implements Factory<TrackerDeviceGeofenceMapper> {

    /**
     * A single shared instance, because the factory holds no state.
     */
    private static final TrackerDeviceGeofenceMapperFactory INSTANCE = new TrackerDeviceGeofenceMapperFactory();

    public static TrackerDeviceGeofenceMapperFactory create() {
        return INSTANCE;
    }

    public static TrackerDeviceGeofenceMapper newInstance() {
        return new TrackerDeviceGeofenceMapper();
    }



    @Override
    public TrackerDeviceGeofenceMapper get() {
        // A new mapper on each call, even though the factory itself is shared.
        return newInstance();
    }
}
