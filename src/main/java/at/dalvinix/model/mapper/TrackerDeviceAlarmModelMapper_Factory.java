/*
 * Supplies TrackerDeviceAlarmModelMapper instances through Dagger's Factory interface. The mapper
 * has no dependencies, so create always returns one shared factory, while get() builds a new
 * mapper on every call.
 */
package at.dalvinix.model.mapper;

import dagger.internal.Factory;

public final class TrackerDeviceAlarmModelMapper_Factory implements Factory<TrackerDeviceAlarmModelMapper> {
  private static final TrackerDeviceAlarmModelMapper_Factory INSTANCE = new TrackerDeviceAlarmModelMapper_Factory();

  @Override
  public TrackerDeviceAlarmModelMapper get() {
    return provideInstance();
  }

  public static TrackerDeviceAlarmModelMapper_Factory create() {
    return INSTANCE;
  }

  public static TrackerDeviceAlarmModelMapper provideInstance() {
    return new TrackerDeviceAlarmModelMapper();
  }

  public static TrackerDeviceAlarmModelMapper newTrackerDeviceAlarmModelMapper() {
    return new TrackerDeviceAlarmModelMapper();
  }
}
