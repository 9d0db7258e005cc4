/*
 * Supplies a WrongWayDriverControllerApi from AppModule.provideWrongWayDriverControllerApi(),
 * calling the module on each get() with no dependencies and no instance kept.
 */
package app.di;

import at.dalvinix.api.client.WrongWayDriverControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrongWayDriverApiFactory implements Factory<WrongWayDriverControllerApi> {
  private final AppModule module;

  public WrongWayDriverApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WrongWayDriverControllerApi get() {
    return provideFromProviders(module);
  }

  public static WrongWayDriverApiFactory create(AppModule module) {
    return new WrongWayDriverApiFactory(module);
  }

  public static WrongWayDriverControllerApi provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static WrongWayDriverControllerApi provideNonNull(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideWrongWayDriverControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
