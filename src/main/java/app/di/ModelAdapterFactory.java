/*
 * Builds a BikeManufacturerMapper by giving a BikeModelMapper2, read from the injected provider,
 * to AppModule.provideBikeManufacturerMapper. get() calls provideFromProviders, which resolves
 * that dependency and forwards it to provideInstance for the module call and null check.
 */
package app.di;

import app.mapper2.BikeManufacturerMapper;
import app.mapper2.BikeModelMapper2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelAdapterFactory implements Factory<BikeManufacturerMapper> {
  private final AppModule module;

  /**
   * Yields the BikeModelMapper2 argument; it is read on each get(), not stored.
   */
  private final Provider<BikeModelMapper2> databaseConfigProvider;

  public ModelAdapterFactory(AppModule module,
      Provider<BikeModelMapper2> databaseConfigProvider) {
    this.module = module;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  public static ModelAdapterFactory create(AppModule module,
      Provider<BikeModelMapper2> databaseConfigProvider) {
    return new ModelAdapterFactory(module, databaseConfigProvider);
  }

  public static BikeManufacturerMapper provideFromProviders(AppModule module,
      Provider<BikeModelMapper2> databaseConfigProvider) {
    return provideInstance(module, databaseConfigProvider.get());
  }

  public static BikeManufacturerMapper provideInstance(AppModule module,
      BikeModelMapper2 databaseConfig) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBikeManufacturerMapper(databaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeManufacturerMapper get() {
    return provideFromProviders(module, databaseConfigProvider);
  }
}
