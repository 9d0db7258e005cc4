/*
 * Supplies a BikeModelMapper by handing three dependencies to AppModule.provideBikeModelMapper.
 * get() passes the stored providers to the static provide, which resolves each provider once and
 * forwards the values to proxyProvide. There the module builds the mapper, and a null result is
 * rejected. The class holds no built instance, so each get() call runs the module method again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.model.BikeModelRepository;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BikeModelMapperFactory implements Factory<BikeModelMapper> {
  /**
   * The module whose provideBikeModelMapper method does the building; it is set once in the
   * constructor and only read afterwards.
   */
  private final AppModule component;

  private final Provider<ObjectReferenceMapper> objectReferenceMapper;

  private final Provider<ImageReferenceMapper> imageReferenceMapper;

  private final Provider<BikeModelRepository> bikeModelRepository;

  public BikeModelMapperFactory(AppModule component,
      Provider<ObjectReferenceMapper> objectReferenceMapper, Provider<ImageReferenceMapper> imageReferenceMapper,
      Provider<BikeModelRepository> bikeModelRepository) {
    this.component = component;
    this.objectReferenceMapper = objectReferenceMapper;
    this.imageReferenceMapper = imageReferenceMapper;
    this.bikeModelRepository = bikeModelRepository;
  }

  public static BikeModelMapperFactory create(AppModule component,
      Provider<ObjectReferenceMapper> objectReferenceMapper, Provider<ImageReferenceMapper> imageReferenceMapper,
      Provider<BikeModelRepository> bikeModelRepository) {
    return new BikeModelMapperFactory(component, objectReferenceMapper, imageReferenceMapper, bikeModelRepository);
  }

  /**
   * Resolves the providers in argument order: object reference mapper, then image reference
   * mapper, then repository. If one get() throws, the later providers and the module are never
   * reached.
   */
  public static BikeModelMapper provide(AppModule component,
      Provider<ObjectReferenceMapper> objectReferenceMapper, Provider<ImageReferenceMapper> imageReferenceMapper,
      Provider<BikeModelRepository> bikeModelRepository) {
    return proxyProvide(component, objectReferenceMapper.get(), imageReferenceMapper.get(), bikeModelRepository.get());
  }

  public static BikeModelMapper proxyProvide(AppModule instance,
      ObjectReferenceMapper objectReferenceMapper, ImageReferenceMapper imageReferenceMapper,
      BikeModelRepository bikeModelRepository) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // instead of passing null on to whoever asked for the mapper.
    return checkNotNull(instance.provideBikeModelMapper(objectReferenceMapper, imageReferenceMapper, bikeModelRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeModelMapper get() {
    return provide(component, objectReferenceMapper, imageReferenceMapper, bikeModelRepository);
  }
}
