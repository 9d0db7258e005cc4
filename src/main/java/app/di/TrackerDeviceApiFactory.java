/*
 * Supplies a TrackerDeviceControllerApi from AppModule.provideTrackerDeviceControllerApi, with the
 * module as the only dependency. get() and both static helpers reach the same null-checked call.
 */
package app.di;

import at.dalvinix.api.client.TrackerDeviceControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerDeviceApiFactory implements Factory<TrackerDeviceControllerApi> {
  private final AppModule module;

  public TrackerDeviceApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TrackerDeviceControllerApi get() {
    return provideTrackerDeviceApi(module);
  }

  public static TrackerDeviceApiFactory create(AppModule module) {
    return new TrackerDeviceApiFactory(module);
  }

  public static TrackerDeviceControllerApi provideFromProviders(AppModule module) {
    return provideTrackerDeviceApi(module);
  }

  public static TrackerDeviceControllerApi provideTrackerDeviceApi(AppModule instance) {
    // No client is cached here, so each call reaches the module. A null reply raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackerDeviceControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
