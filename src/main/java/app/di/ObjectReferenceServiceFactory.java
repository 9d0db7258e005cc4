/*
 * Supplies an ObjectReferenceService from AppModule.provideObjectReferenceService, which takes an
 * ObjectReferenceRepository, the type ObjectReferenceFactory produces. get() goes through
 * provideInstance, which fetches the repository from its provider. provideInstance then hands it
 * to proxyProvideObjectReferenceService, which calls the module and throws a NullPointerException
 * on a null result. No result is kept between calls.
 */
package app.di;

import app.model.ObjectReferenceRepository;
import app.service.ObjectReferenceService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectReferenceServiceFactory implements Factory<ObjectReferenceService> {
  private final AppModule module;

  private final Provider<ObjectReferenceRepository> objectReferenceProvider;

  public ObjectReferenceServiceFactory(AppModule module,
      Provider<ObjectReferenceRepository> objectReferenceProvider) {
    this.module = module;
    this.objectReferenceProvider = objectReferenceProvider;
  }

  @Override
  public ObjectReferenceService get() {
    return provideInstance(module, objectReferenceProvider);
  }

  public static ObjectReferenceServiceFactory create(AppModule module,
      Provider<ObjectReferenceRepository> objectReferenceProvider) {
    return new ObjectReferenceServiceFactory(module, objectReferenceProvider);
  }

  public static ObjectReferenceService provideInstance(AppModule instance,
      Provider<ObjectReferenceRepository> objectReferenceProvider) {
    return proxyProvideObjectReferenceService(instance, objectReferenceProvider.get());
  }

  public static ObjectReferenceService proxyProvideObjectReferenceService(AppModule instance,
      ObjectReferenceRepository objectReferenceRepository) {
    // A null repository from the provider is not checked here; only the module's return value is.
    return Preconditions.checkNotNull(instance.provideObjectReferenceService(objectReferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
