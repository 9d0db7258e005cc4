/*
 * Produces a TourRepository from a TourModelMapper, an ObjectReferenceRepository and an
 * ObjectReferenceModelMapper through AppModule.provideTourRepository. get() forwards the stored
 * providers to provide(), which resolves them and calls proxyProvide(). That method calls the
 * module and throws a NullPointerException on a null result. All three dependencies are looked up
 * again on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.TourModelMapper;

import app.model.ObjectReferenceRepository;
import app.model.TourRepository;

import javax.inject.Provider;

public final class TourRepositoryFactory2 implements Factory<TourRepository> {
  private final AppModule module;

  /**
   * Supplies the mapper passed as the module's first argument.
   */
  private final Provider<TourModelMapper> tourModelMapperProvider;

  /**
   * The ObjectReferenceRepository is itself a binding, so building a TourRepository also triggers
   * whatever that provider does to produce it.
   */
  private final Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider;

  /**
   * Resolved last of the three.
   */
  private final Provider<ObjectReferenceModelMapper> objectReferenceModelMapperProvider;

  public TourRepositoryFactory2(AppModule module,
      Provider<TourModelMapper> tourModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider,
      Provider<ObjectReferenceModelMapper> objectReferenceModelMapperProvider) {
    this.module = module;
    this.tourModelMapperProvider = tourModelMapperProvider;
    this.objectReferenceRepositoryProvider = objectReferenceRepositoryProvider;
    this.objectReferenceModelMapperProvider = objectReferenceModelMapperProvider;
  }

  @Override
  public TourRepository get() {
    return provide(module, tourModelMapperProvider, objectReferenceRepositoryProvider, objectReferenceModelMapperProvider);
  }

  public static TourRepositoryFactory2 create(AppModule module,
      Provider<TourModelMapper> tourModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider,
      Provider<ObjectReferenceModelMapper> objectReferenceModelMapperProvider) {
    return new TourRepositoryFactory2(module, tourModelMapperProvider, objectReferenceRepositoryProvider, objectReferenceModelMapperProvider);
  }

  public static TourRepository provide(AppModule module,
      Provider<TourModelMapper> tourModelMapperProvider,
      Provider<ObjectReferenceRepository> objectReferenceRepositoryProvider,
      Provider<ObjectReferenceModelMapper> objectReferenceModelMapperProvider) {
    // Left-to-right evaluation resolves the TourModelMapper, then the ObjectReferenceRepository,
    // then the ObjectReferenceModelMapper; a failure stops the remaining lookups.
    return proxyProvide(module, tourModelMapperProvider.get(), objectReferenceRepositoryProvider.get(), objectReferenceModelMapperProvider.get());
  }

  public static TourRepository proxyProvide(AppModule instance,
      TourModelMapper tourModelMapper, ObjectReferenceRepository objectReferenceRepository,
      ObjectReferenceModelMapper objectReferenceModelMapper) {
    // A null TourRepository from the module is rejected here rather than injected.
    return Preconditions.checkNotNull(instance.provideTourRepository(tourModelMapper, objectReferenceRepository, objectReferenceModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
