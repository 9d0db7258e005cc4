/*
 * Builds TrackerDeviceModelMapper instances for Dagger from two providers, one for the bike
 * reference mapper and one for the geofence mapper. The factory keeps the providers rather than
 * their values, so each get() asks both providers again and passes what they return into a new
 * mapper.
 */
package at.dalvinix.model.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDeviceModelMapper_Factory implements Factory<TrackerDeviceModelMapper> {
  private final Provider<BikeReferenceMapper> bikeReferenceMapperProvider;

  private final Provider<TrackerDeviceGeofenceModelMapper> trackerDeviceGeofenceMapperProvider;

  public TrackerDeviceModelMapper_Factory(
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider,
      Provider<TrackerDeviceGeofenceModelMapper> trackerDeviceGeofenceMapperProvider) {
    this.bikeReferenceMapperProvider = bikeReferenceMapperProvider;
    this.trackerDeviceGeofenceMapperProvider = trackerDeviceGeofenceMapperProvider;
  }

  @Override
  public TrackerDeviceModelMapper get() {
    return provideInstance(bikeReferenceMapperProvider, trackerDeviceGeofenceMapperProvider);
  }

  /**
   * Unlike the dependency-free factories, create returns a new factory on each call, because the
   * factory has to hold the providers it is given.
   */
  public static TrackerDeviceModelMapper_Factory create(
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider,
      Provider<TrackerDeviceGeofenceModelMapper> trackerDeviceGeofenceMapperProvider) {
    return new TrackerDeviceModelMapper_Factory(bikeReferenceMapperProvider, trackerDeviceGeofenceMapperProvider);
  }

  public static TrackerDeviceModelMapper provideInstance(
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider,
      Provider<TrackerDeviceGeofenceModelMapper> trackerDeviceGeofenceMapperProvider) {
    return new TrackerDeviceModelMapper(bikeReferenceMapperProvider.get(), trackerDeviceGeofenceMapperProvider.get());
  }

  /**
   * Takes ready-made instances instead of providers, for callers that already have both mappers.
   */
  public static TrackerDeviceModelMapper newTrackerDeviceModelMapper(
      BikeReferenceMapper bikeReferenceMapper,
      TrackerDeviceGeofenceModelMapper trackerDeviceGeofenceMapper) {
    return new TrackerDeviceModelMapper(bikeReferenceMapper, trackerDeviceGeofenceMapper);
  }
}
