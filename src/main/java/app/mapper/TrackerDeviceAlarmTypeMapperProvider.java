/*
 * Dagger factory that creates a new TrackerDeviceAlarmTypeMapper per request; since the mapper's
 * constructor takes no arguments, the factory needs no dependencies of its own.
 */
package app.mapper;

import dagger.internal.Factory;

public final class TrackerDeviceAlarmTypeMapperProvider implements Factory<TrackerDeviceAlarmTypeMapper> {
  private static final TrackerDeviceAlarmTypeMapperProvider INSTANCE = new TrackerDeviceAlarmTypeMapperProvider();
  
  public static TrackerDeviceAlarmTypeMapperProvider getInstance() {
    return INSTANCE;
  }

  public static TrackerDeviceAlarmTypeMapper create() {
    return new TrackerDeviceAlarmTypeMapper();
  }

  @Override
  public TrackerDeviceAlarmTypeMapper get() {
    return create();
  }
}
