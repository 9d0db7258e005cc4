/*
 * Supplies TrackerDeviceAlarmMapper instances to Dagger. Each get() builds a new mapper around the
 * TrackerDeviceAlarmTypeMapper the held provider returns at that moment.
 */
package app.mapper2;

import app.mapper.TrackerDeviceAlarmTypeMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDeviceAlarmMapperFactory implements Factory<TrackerDeviceAlarmMapper> {

    /**
     * Read again on every get(), so this factory does not cache the type mapper.
     */
    private final Provider<TrackerDeviceAlarmTypeMapper> provider;

    public TrackerDeviceAlarmMapperFactory(Provider<TrackerDeviceAlarmTypeMapper> provider) {
        this.provider = provider;
    }

    public static TrackerDeviceAlarmMapperFactory create(Provider<TrackerDeviceAlarmTypeMapper> provider) {
        return new TrackerDeviceAlarmMapperFactory(provider);
    }

    /**
     * Static so callers can build a mapper from a provider without creating a factory first.
     */
    public static TrackerDeviceAlarmMapper newInstance(Provider<TrackerDeviceAlarmTypeMapper> provider) {
        return new TrackerDeviceAlarmMapper(provider.get());
    }

    @Override
    public TrackerDeviceAlarmMapper get() {
        return newInstance(provider);
    }

}
