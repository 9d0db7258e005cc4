/*
 * Dagger factory for TrackerDeviceTypeEnumMapper; the static INSTANCE holds no state and each
 * get() returns a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class TrackerDeviceTypeEnumMapperProvider implements Factory<TrackerDeviceTypeEnumMapper> {
    private static final TrackerDeviceTypeEnumMapperProvider INSTANCE = new TrackerDeviceTypeEnumMapperProvider();

    public static TrackerDeviceTypeEnumMapperProvider getInstance() {
        return INSTANCE;
    }

    public static TrackerDeviceTypeEnumMapper create() {
        return new TrackerDeviceTypeEnumMapper();
    }

    /**
     * Each call goes through create(), so mappers are never shared between injections.
     */
    @Override
    public TrackerDeviceTypeEnumMapper get() {
        return create();
    }
}
