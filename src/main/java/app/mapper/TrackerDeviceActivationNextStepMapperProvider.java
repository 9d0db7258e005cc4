/*
 * Dagger factory that hands out a fresh TrackerDeviceActivationNextStepMapper on each request,
 * because the mapper takes no dependencies.
 */
package app.mapper;

import dagger.internal.Factory;

public final class TrackerDeviceActivationNextStepMapperProvider implements Factory<TrackerDeviceActivationNextStepMapper> {
  /**
   * The factory is stateless, so a single shared instance is enough.
   */
  private static final TrackerDeviceActivationNextStepMapperProvider INSTANCE = new TrackerDeviceActivationNextStepMapperProvider();
  
  public static TrackerDeviceActivationNextStepMapperProvider getInstance() {
    return INSTANCE;
  }

  public static TrackerDeviceActivationNextStepMapper create() {
    return new TrackerDeviceActivationNextStepMapper();
  }

  @Override
  public TrackerDeviceActivationNextStepMapper get() {
    return create();
  }
}
