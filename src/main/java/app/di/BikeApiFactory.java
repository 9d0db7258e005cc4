/*
 * Supplies a BikeControllerApi from AppModule.provideBikeControllerApi, with the module as the
 * only dependency. Every path, through get() or the static helpers, runs the same null-checked
 * call.
 */
package app.di;

import at.dalvinix.api.client.BikeControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeApiFactory implements Factory<BikeControllerApi> {
  private final AppModule module;

  public BikeApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BikeControllerApi get() {
    return provideBikeApi(module);
  }

  public static BikeApiFactory create(AppModule module) {
    return new BikeApiFactory(module);
  }

  public static BikeControllerApi provideFromProviders(AppModule module) {
    return provideBikeApi(module);
  }

  public static BikeControllerApi provideBikeApi(AppModule instance) {
    // No client is cached here, so every call asks the module again. A null reply becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBikeControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
