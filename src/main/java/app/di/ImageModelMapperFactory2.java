/*
 * Supplies an ImageRepository that AppModule.provideImageRepository builds from an
 * ImageModelMapper and an ObjectReferenceRepository. Both dependencies are pulled from providers
 * when get() runs, and the static helpers go through the same null-checked provideImageRepository.
 */
package app.di;

import at.dalvinix.model.mapper.ImageModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.ImageRepository;
import app.model.ObjectReferenceRepository;

public final class ImageModelMapperFactory2 implements Factory<ImageRepository> {
  private final AppModule module;

  private final Provider<ImageModelMapper> imageModelMapperProvider;

  private final Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider;

  public ImageModelMapperFactory2(AppModule module,
      Provider<ImageModelMapper> imageModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider) {
    // The constructor stores the providers only; no dependency is built during construction.
    this.module = module;
    this.imageModelMapperProvider = imageModelMapperProvider;
    this.objectReferenceRepositoryProvider = objectReferenceRepositoryProvider;
  }

  @Override
  public ImageRepository get() {
    // Resolves the mapper first, then the object-reference repository. Each call goes back to both
    // providers and to the module.
    return provideImageRepository(module, imageModelMapperProvider.get(), objectReferenceRepositoryProvider.get());
  }

  public static ImageModelMapperFactory2 create(AppModule module,
      Provider<ImageModelMapper> imageModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider) {
    return new ImageModelMapperFactory2(module, imageModelMapperProvider, objectReferenceRepositoryProvider);
  }

  public static ImageRepository provideFromProviders(AppModule module,
      Provider<ImageModelMapper> imageModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider) {
    // Static route with the same resolution order as get().
    return provideImageRepository(module, imageModelMapperProvider.get(), objectReferenceRepositoryProvider.get());
  }

  public static ImageRepository provideImageRepository(AppModule instance,
      ImageModelMapper imageModelMapper, ObjectReferenceRepository objectReferenceRepository) {
    // A null ImageRepository from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideImageRepository(imageModelMapper, objectReferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
