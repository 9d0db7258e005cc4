/*
 * Produces a BikeManufacturerRepository from two mappers, a BikeManufacturerModelMapper and a
 * BikeModelModelMapper, each read from its own provider and passed to
 * AppModule.provideBikeManufacturerRepository. get() delegates to provideFromProviders, which
 * resolves both providers, and then to provideInstance, which calls the module and null-checks its
 * result.
 */
package app.di;

import app.model.BikeManufacturerRepository;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeMappingFactory implements Factory<BikeManufacturerRepository> {
  private final AppModule module;

  private final Provider<BikeManufacturerModelMapper> bikeManufacturerMapperProvider;

  private final Provider<BikeModelModelMapper> bikeModelMapperProvider;

  public BikeMappingFactory(AppModule module,
      Provider<BikeManufacturerModelMapper> bikeManufacturerMapperProvider,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    this.module = module;
    this.bikeManufacturerMapperProvider = bikeManufacturerMapperProvider;
    this.bikeModelMapperProvider = bikeModelMapperProvider;
  }

  public static BikeMappingFactory create(AppModule module,
      Provider<BikeManufacturerModelMapper> bikeManufacturerMapperProvider,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    return new BikeMappingFactory(module, bikeManufacturerMapperProvider, bikeModelMapperProvider);
  }

  public static BikeManufacturerRepository provideFromProviders(AppModule module,
      Provider<BikeManufacturerModelMapper> bikeManufacturerMapperProvider,
      Provider<BikeModelModelMapper> bikeModelMapperProvider) {
    // Providers are read left to right, manufacturer mapper first, on every call, so whether
    // repeated calls see the same mapper objects depends on how those providers are bound.
    return provideInstance(module, bikeManufacturerMapperProvider.get(), bikeModelMapperProvider.get());
  }

  public static BikeManufacturerRepository provideInstance(AppModule module,
      BikeManufacturerModelMapper bikeManufacturerMapper,
      BikeModelModelMapper bikeModelMapper) {
    // The argument order must match the module method's parameter order; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBikeManufacturerRepository(bikeManufacturerMapper, bikeModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeManufacturerRepository get() {
    return provideFromProviders(module, bikeManufacturerMapperProvider, bikeModelMapperProvider);
  }
}
