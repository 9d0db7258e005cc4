/*
 * Builds TrackerDeviceMapper objects for the injector from five providers, one for each
 * constructor dependency. The factory keeps the providers, not their values, so each get() asks
 * every provider again and constructs a new mapper. Whether those dependencies are shared between
 * mappers depends on the providers.
 */
package app.mapper2;

import app.mapper.BatteryChargeModeMapper;
import app.mapper.SleepModeEnumMapper;
import app.mapper.TrackerDeviceTypeEnumMapper;
import app.model.BikeRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerDeviceMapperFactory implements Factory<TrackerDeviceMapper> {
    /**
     * Held in the same order as TrackerDeviceMapper's constructor parameters: type, battery charge
     * mode, sleep mode, bike repository, geofence.
     */
    private final Provider<TrackerDeviceTypeEnumMapper> typeMapperProvider;
    private final Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider;
    private final Provider<SleepModeEnumMapper> sleepModeMapperProvider;
    private final Provider<BikeRepository> bikeRepositoryProvider;
    private final Provider<TrackerDeviceGeofenceMapper> geofenceMapperProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependency.
     */
    public TrackerDeviceMapperFactory(
            Provider<TrackerDeviceTypeEnumMapper> typeMapperProvider,
            Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
            Provider<SleepModeEnumMapper> sleepModeMapperProvider,
            Provider<BikeRepository> bikeRepositoryProvider,
            Provider<TrackerDeviceGeofenceMapper> geofenceMapperProvider) {
        this.typeMapperProvider = typeMapperProvider;
        this.batteryChargeModeMapperProvider = batteryChargeModeMapperProvider;
        this.sleepModeMapperProvider = sleepModeMapperProvider;
        this.bikeRepositoryProvider = bikeRepositoryProvider;
        this.geofenceMapperProvider = geofenceMapperProvider;
    }

    /**
     * Static entry point that only wraps the five providers in a new factory; no provider is
     * called yet.
     */
    public static TrackerDeviceMapperFactory create(
            Provider<TrackerDeviceTypeEnumMapper> typeMapperProvider,
            Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
            Provider<SleepModeEnumMapper> sleepModeMapperProvider,
            Provider<BikeRepository> bikeRepositoryProvider,
            Provider<TrackerDeviceGeofenceMapper>geofenceMapperProvider) {
        return new TrackerDeviceMapperFactory(
                typeMapperProvider, 
                batteryChargeModeMapperProvider, 
                sleepModeMapperProvider,
                bikeRepositoryProvider, 
                geofenceMapperProvider);
    }

    /**
     * Calls get() on each provider exactly once, in constructor order, and passes the results
     * straight to the TrackerDeviceMapper constructor; it can be used without a factory instance.
     */
    public static TrackerDeviceMapper provideInstance(
            Provider<TrackerDeviceTypeEnumMapper> typeMapperProvider,
            Provider<BatteryChargeModeMapper> batteryChargeModeMapperProvider,
            Provider<SleepModeEnumMapper> sleepModeMapperProvider,
            Provider<BikeRepository> bikeRepositoryProvider,
            Provider<TrackerDeviceGeofenceMapper>geofenceMapperProvider) {
        return new TrackerDeviceMapper(
                typeMapperProvider.get(), 
                batteryChargeModeMapperProvider.get(), 
                sleepModeMapperProvider.get(), 
                bikeRepositoryProvider.get(), 
                geofenceMapperProvider.get());
    }

    @Override
    public TrackerDeviceMapper get() {
        // Delegates to provideInstance with the stored providers, so two calls return two distinct
        // mappers.
        return provideInstance(typeMapperProvider, batteryChargeModeMapperProvider, sleepModeMapperProvider, bikeRepositoryProvider, geofenceMapperProvider);
    }
}
