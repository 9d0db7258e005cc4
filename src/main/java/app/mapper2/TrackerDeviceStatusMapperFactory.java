/*
 * Supplies TrackerDeviceStatusMapper objects to the injector through one shared factory; each
 * get() call constructs a new stateless mapper instead of caching one.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TrackerDeviceStatusMapperFactory implements Factory<TrackerDeviceStatusMapper> {
    private static final TrackerDeviceStatusMapperFactory INSTANCE = new TrackerDeviceStatusMapperFactory();

    public static TrackerDeviceStatusMapperFactory getInstance() {
        return INSTANCE;
    }

    public static TrackerDeviceStatusMapper createInstance() {
        return new TrackerDeviceStatusMapper();
    }

    @Override
    public TrackerDeviceStatusMapper get() {
        return createInstance();
    }
}
