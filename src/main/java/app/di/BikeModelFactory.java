/*
 * Builds a BikeRepository by resolving a BikeModelMapper and an ObjectReferenceRepository from its
 * two providers and handing them to AppModule.provideBikeRepository. Each get call resolves both
 * providers again and calls the module again. Whether the inputs are shared instances depends on
 * how those providers are set up.
 */
package app.di;

import at.dalvinix.model.mapper.BikeModelMapper;
import app.model.BikeRepository;
import app.model.ObjectReferenceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class BikeModelFactory implements Factory<BikeRepository> {
  private final AppModule module;

  private final Provider<BikeModelMapper> bikeModelMapperProvider;

  private final Provider<ObjectReferenceRepository> inputProvider;

  public BikeModelFactory(AppModule module, Provider<BikeModelMapper> bikeModelMapperProvider,
      Provider<ObjectReferenceRepository> inputProvider) {
    this.module = module;
    this.bikeModelMapperProvider = bikeModelMapperProvider;
    this.inputProvider = inputProvider;
  }

  public static BikeModelFactory create(AppModule module,
      Provider<BikeModelMapper> bikeModelMapperProvider,
      Provider<ObjectReferenceRepository> inputProvider) {
    return new BikeModelFactory(module, bikeModelMapperProvider, inputProvider);
  }

  /**
   * Proxies {@link AppModule#provideBikeRepository(BikeModelMapper, ObjectReferenceRepository)}.
   */
  public static BikeRepository proxyProvide(AppModule module,
      Provider<BikeModelMapper> bikeModelMapperProvider,
      Provider<ObjectReferenceRepository> inputProvider) {
    // Java evaluates arguments left to right, so the mapper provider is asked before the
    // repository provider. provideInstance can be called directly when both values are already at
    // hand.
    return provideInstance(module, bikeModelMapperProvider.get(), inputProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideBikeRepository(BikeModelMapper, ObjectReferenceRepository)}.
   */
  public static BikeRepository provideInstance(AppModule module,
      BikeModelMapper bikeModelMapper, ObjectReferenceRepository objectReferenceRepository) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // repository.
    return checkNotNull(module.provideBikeRepository(bikeModelMapper, objectReferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeRepository get() {
    return proxyProvide(module, bikeModelMapperProvider, inputProvider);
  }
}
