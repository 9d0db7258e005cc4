/*
 * Dagger factory that builds a TrackerDeviceRepository from providers for its device mapper and
 * its geofence mapper.
 */
package app.model;

import at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDeviceRepositoryFactory implements Factory<TrackerDeviceRepository> {
    private final Provider<TrackerDeviceModelMapper> mapperProvider;
    private final Provider<TrackerDeviceGeofenceModelMapper> geofenceMapperProvider;

    public TrackerDeviceRepositoryFactory(Provider<TrackerDeviceModelMapper> mapperProvider,
                                          Provider<TrackerDeviceGeofenceModelMapper> geofenceMapperProvider) {
        this.mapperProvider = mapperProvider;
        this.geofenceMapperProvider = geofenceMapperProvider;
    }

    @Override
    public TrackerDeviceRepository get() {
        // Each call reads both providers again and returns a new repository; the repository itself
        // is not kept.
        return newInstance(this.mapperProvider, this.geofenceMapperProvider);
    }

    public static TrackerDeviceRepositoryFactory create(Provider<TrackerDeviceModelMapper> provider,
                                                        Provider<TrackerDeviceGeofenceModelMapper> provider2) {
        // Only stores the providers; no mapper is requested until get.
        return new TrackerDeviceRepositoryFactory(provider, provider2);
    }

    public static TrackerDeviceRepository newInstance(Provider<TrackerDeviceModelMapper> provider,
                                                      Provider<TrackerDeviceGeofenceModelMapper> provider2) {
        // The providers are passed in the constructor's order, device mapper first and geofence
        // mapper second.
        return new TrackerDeviceRepository(provider.get(), provider2.get());
    }
}
