/*
 * Builds a TourModelMapper by passing three reference mappers, for object, image and bike
 * references, to AppModule.provideTourModelMapper. get resolves the three providers in that order
 * and calls the module on every call. The static methods offer the same path to callers that hold
 * providers or ready mappers.
 */
package app.di;

import at.dalvinix.model.mapper.BikeReferenceMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.TourModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class TourMapperFactory implements Factory<TourModelMapper> {
  private final AppModule module;

  /**
   * Supplies the ObjectReferenceMapper, the first module argument.
   */
  private final Provider<ObjectReferenceMapper> objectReferenceMapperProvider;

  private final Provider<ImageReferenceMapper> imageReferenceMapperProvider;

  /**
   * Supplies the BikeReferenceMapper, the last module argument.
   */
  private final Provider<BikeReferenceMapper> bikeReferenceMapperProvider;

  /**
   * Only stores the providers, and no mapper is resolved until get or proxyProvide runs.
   */
  public TourMapperFactory(AppModule module,
      Provider<ObjectReferenceMapper> objectReferenceMapperProvider,
      Provider<ImageReferenceMapper> imageReferenceMapperProvider,
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider) {
    this.module = module;
    this.objectReferenceMapperProvider = objectReferenceMapperProvider;
    this.imageReferenceMapperProvider = imageReferenceMapperProvider;
    this.bikeReferenceMapperProvider = bikeReferenceMapperProvider;
  }

  public static TourMapperFactory create(AppModule module,
      Provider<ObjectReferenceMapper> objectReferenceMapperProvider,
      Provider<ImageReferenceMapper> imageReferenceMapperProvider,
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider) {
    return new TourMapperFactory(module, objectReferenceMapperProvider, imageReferenceMapperProvider, bikeReferenceMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideTourModelMapper(ObjectReferenceMapper, ImageReferenceMapper, BikeReferenceMapper)}.
   */
  public static TourModelMapper proxyProvide(AppModule module,
      Provider<ObjectReferenceMapper> objectReferenceMapperProvider,
      Provider<ImageReferenceMapper> imageReferenceMapperProvider,
      Provider<BikeReferenceMapper> bikeReferenceMapperProvider) {
    // The three provider types differ, so the compiler catches a reordered argument list. A throw
    // from any provider stops the call before the module runs.
    return provideInstance(module, objectReferenceMapperProvider.get(), imageReferenceMapperProvider.get(), bikeReferenceMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideTourModelMapper(ObjectReferenceMapper, ImageReferenceMapper, BikeReferenceMapper)}.
   */
  public static TourModelMapper provideInstance(AppModule module,
      ObjectReferenceMapper objectReferenceMapper, ImageReferenceMapper imageReferenceMapper,
      BikeReferenceMapper bikeReferenceMapper) {
    // A null mapper from the module fails here with a NullPointerException carrying this message.
    return checkNotNull(module.provideTourModelMapper(objectReferenceMapper, imageReferenceMapper, bikeReferenceMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so each get call yields whatever the module returns on that call.
   */
  @Override
  public TourModelMapper get() {
    return proxyProvide(module, objectReferenceMapperProvider, imageReferenceMapperProvider, bikeReferenceMapperProvider);
  }
}
