/*
 * Supplies TrackerDeviceGeofenceModelMapper instances through Dagger's Factory interface. The
 * mapper has no dependencies, so create always returns the single static factory, and get() and
 * newTrackerDeviceGeofenceModelMapper each construct a fresh mapper.
 */
package at.dalvinix.model.mapper;

import dagger.internal.Factory;

public final class TrackerDeviceGeofenceModelMapper_Factory implements Factory<TrackerDeviceGeofenceModelMapper> {
  private static final TrackerDeviceGeofenceModelMapper_Factory INSTANCE = new TrackerDeviceGeofenceModelMapper_Factory();

  @Override
  public TrackerDeviceGeofenceModelMapper get() {
    return provideInstance();
  }

  public static TrackerDeviceGeofenceModelMapper_Factory create() {
    return INSTANCE;
  }

  public static TrackerDeviceGeofenceModelMapper provideInstance() {
    return new TrackerDeviceGeofenceModelMapper();
  }

  public static TrackerDeviceGeofenceModelMapper newTrackerDeviceGeofenceModelMapper() {
    return new TrackerDeviceGeofenceModelMapper();
  }
}
