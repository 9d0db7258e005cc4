/*
 * Builds TrackerDeviceUpdateMapper objects for the injector from two providers, one for the
 * battery charge mode mapper and one for the sleep mode mapper. The providers are stored, not
 * resolved, so every get() calls both providers again and constructs a new mapper.
 */
package app.mapper2;

import app.mapper.BatteryChargeModeMapper;
import app.mapper.SleepModeEnumMapper;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerDeviceUpdateMapperFactory implements Factory<TrackerDeviceUpdateMapper> {
    private final Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider;
    private final Provider<SleepModeEnumMapper> sleepModeMapperProvider;

    public TrackerDeviceUpdateMapperFactory(Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
                                            Provider<SleepModeEnumMapper> sleepModeMapperProvider) {
        this.batteryChargeModeMapperProvider = batteryChargeModeMapperProvider;
        this.sleepModeMapperProvider = sleepModeMapperProvider;
    }

    /**
     * Only wraps the providers in a new factory; neither provider is called here.
     */
    public static TrackerDeviceUpdateMapperFactory create(
            Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
            Provider<SleepModeEnumMapper> sleepModeMapperProvider) {
        return new TrackerDeviceUpdateMapperFactory(batteryChargeModeMapperProvider, sleepModeMapperProvider);
    }

    /**
     * Resolves each provider once, battery charge mode first, and passes the values in the
     * constructor's parameter order; it can be called without a factory instance.
     */
    public static TrackerDeviceUpdateMapper provideInstance(
            Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
            Provider<SleepModeEnumMapper> sleepModeMapperProvider) {
        return new TrackerDeviceUpdateMapper(batteryChargeModeMapperProvider.get(), sleepModeMapperProvider.get());
    }

    @Override
    public TrackerDeviceUpdateMapper get() {
        return provideInstance(batteryChargeModeMapperProvider, sleepModeMapperProvider);
    }
}
