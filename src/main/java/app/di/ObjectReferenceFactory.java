/*
 * Supplies an ObjectReferenceRepository by passing an ObjectReferenceModelMapper to
 * AppModule.provideObjectReferenceRepository. get() calls provideInstance, which fetches the
 * mapper from its provider, and proxyProvideObjectReference then calls the module and turns a null
 * result into a NullPointerException. Each get() repeats the whole chain, since no instance is
 * held.
 */
package app.di;

import app.model.ObjectReferenceRepository;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectReferenceFactory implements Factory<ObjectReferenceRepository> {
  private final AppModule module;

  private final Provider<ObjectReferenceModelMapper> objectReferenceMapperProvider;

  public ObjectReferenceFactory(AppModule module,
      Provider<ObjectReferenceModelMapper> objectReferenceMapperProvider) {
    this.module = module;
    this.objectReferenceMapperProvider = objectReferenceMapperProvider;
  }

  @Override
  public ObjectReferenceRepository get() {
    return provideInstance(module, objectReferenceMapperProvider);
  }

  /**
   * Static way to build the factory; like the constructor, it resolves nothing until get() is
   * called.
   */
  public static ObjectReferenceFactory create(AppModule module,
      Provider<ObjectReferenceModelMapper> objectReferenceMapperProvider) {
    return new ObjectReferenceFactory(module, objectReferenceMapperProvider);
  }

  public static ObjectReferenceRepository provideInstance(AppModule instance,
      Provider<ObjectReferenceModelMapper> objectReferenceMapperProvider) {
    return proxyProvideObjectReference(instance, objectReferenceMapperProvider.get());
  }

  public static ObjectReferenceRepository proxyProvideObjectReference(AppModule instance,
      ObjectReferenceModelMapper objectReferenceModelMapper) {
    return Preconditions.checkNotNull(instance.provideObjectReferenceRepository(objectReferenceModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
