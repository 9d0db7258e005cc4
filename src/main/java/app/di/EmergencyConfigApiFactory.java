/*
 * Supplies an EmergencyConfigControllerApi from AppModule.provideEmergencyConfigControllerApi(),
 * calling the module on every get() with no dependencies and no caching.
 */
package app.di;

import at.dalvinix.api.client.EmergencyConfigControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyConfigApiFactory implements Factory<EmergencyConfigControllerApi> {
  private final AppModule module;

  public EmergencyConfigApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmergencyConfigControllerApi get() {
    return provideFromProviders(module);
  }

  public static EmergencyConfigApiFactory create(AppModule module) {
    return new EmergencyConfigApiFactory(module);
  }

  public static EmergencyConfigControllerApi provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static EmergencyConfigControllerApi provideNonNull(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
