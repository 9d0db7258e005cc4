/*
 * Builds a BikeManufacturerModelMapper for injection by handing a BikeModelModelMapper, fetched
 * from its provider, to AppModule.provideBikeManufacturerModelMapper. get() goes through
 * provideFromProviders to resolve the dependency, then through provideInstance to call the module
 * and null-check the result.
 */
package app.di;

import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeManufacturerMapperFactory implements Factory<BikeManufacturerModelMapper> {
  private final AppModule module;

  private final Provider<BikeModelModelMapper> bikeModelMapperProvider;

  public BikeManufacturerMapperFactory(AppModule module,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    this.module = module;
    this.bikeModelMapperProvider = bikeModelMapperProvider;
  }

  public static BikeManufacturerMapperFactory create(AppModule module,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    return new BikeManufacturerMapperFactory(module, bikeModelMapperProvider);
  }

  public static BikeManufacturerModelMapper provideFromProviders(AppModule module,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    // The nested mapper is fetched when this is called, not at construction, so the provider is
    // read once per produced instance.
    return provideInstance(module, bikeModelMapperProvider.get());
  }

  public static BikeManufacturerModelMapper provideInstance(AppModule module,
      BikeModelModelMapper bikeModelMapper) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(module.provideBikeManufacturerModelMapper(bikeModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeManufacturerModelMapper get() {
    return provideFromProviders(module, bikeModelMapperProvider);
  }
}
