/*
 * Wires an ImageReferenceMapper into the graph: get() takes an ObjectReferenceService and an
 * ImageService from their providers and passes them to AppModule.provideImageReferenceMapper.
 * Construction only records the providers, so both services are resolved on each get() call. The
 * static create and provideFromProviders give the same behaviour without an instance.
 */
package app.di;

import at.dalvinix.model.mapper.ImageReferenceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.service.ImageService;
import app.service.ObjectReferenceService;

/**
 * Factory for the ImageReferenceMapper binding, built from an ObjectReferenceService and an
 * ImageService.
 */
public final class ImageReferenceMapperFactory implements Factory<ImageReferenceMapper> {
  private final AppModule module;

  private final Provider<ObjectReferenceService> objectReferenceServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  public ImageReferenceMapperFactory(AppModule module,
      Provider<ObjectReferenceService> objectReferenceServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    this.module = module;
    this.objectReferenceServiceProvider = objectReferenceServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public ImageReferenceMapper get() {
    // Arguments are evaluated left to right, so the object-reference service is resolved before
    // the image service. Nothing is reused between calls.
    return provideImageReferenceMapper(module, objectReferenceServiceProvider.get(), imageServiceProvider.get());
  }

  public static ImageReferenceMapperFactory create(AppModule module,
      Provider<ObjectReferenceService> objectReferenceServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    return new ImageReferenceMapperFactory(module, objectReferenceServiceProvider, imageServiceProvider);
  }

  public static ImageReferenceMapper provideFromProviders(AppModule module,
      Provider<ObjectReferenceService> objectReferenceServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    // Static counterpart of get() with the same resolution order.
    return provideImageReferenceMapper(module, objectReferenceServiceProvider.get(), imageServiceProvider.get());
  }

  public static ImageReferenceMapper provideImageReferenceMapper(AppModule instance,
      ObjectReferenceService objectReferenceService, ImageService imageService) {
    // Turns a null mapper from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageReferenceMapper(objectReferenceService, imageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
