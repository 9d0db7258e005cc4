/*
 * Supplies a BikeReferenceMapper for Dagger by calling AppModule.provideBikeReferenceMapper with
 * an ObjectReferenceService and a BikeService taken from two providers. get() forwards to
 * provideInstance, which resolves both providers and passes the values to
 * proxyProvideBikeReferenceMapper, where a null result is rejected. No instance is kept between
 * calls, so each get() asks the module again.
 */
package app.di;

import at.dalvinix.model.mapper.BikeReferenceMapper;

import app.service.BikeService;
import app.service.ObjectReferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeReferenceMapperProvidesFactory implements Factory<BikeReferenceMapper> {
  private final AppModule module;

  private final Provider<ObjectReferenceService> referenceProvider;

  private final Provider<BikeService> bikeProvider;

  public BikeReferenceMapperProvidesFactory(AppModule module,
      Provider<ObjectReferenceService> referenceProvider, Provider<BikeService> bikeProvider) {
    this.module = module;
    this.referenceProvider = referenceProvider;
    this.bikeProvider = bikeProvider;
  }

  public static BikeReferenceMapperProvidesFactory create(AppModule module,
      Provider<ObjectReferenceService> referenceProvider, Provider<BikeService> bikeProvider) {
    return new BikeReferenceMapperProvidesFactory(module, referenceProvider, bikeProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module method returns null; otherwise the value is returned unchanged, so callers never
   * receive null.
   */
  public static BikeReferenceMapper proxyProvideBikeReferenceMapper(AppModule instance,
      ObjectReferenceService referenceService, BikeService bikeService) {
    return Preconditions.checkNotNull(instance.provideBikeReferenceMapper(referenceService, bikeService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeReferenceMapper get() {
    return provideInstance(module, referenceProvider, bikeProvider);
  }

  /**
   * referenceProvider.get() runs before bikeProvider.get(), following the module method's
   * parameter order.
   */
  public static BikeReferenceMapper provideInstance(AppModule module,
      Provider<ObjectReferenceService> referenceProvider, Provider<BikeService> bikeProvider) {
    return proxyProvideBikeReferenceMapper(module, referenceProvider.get(), bikeProvider.get());
  }

}
