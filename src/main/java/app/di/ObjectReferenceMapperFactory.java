/*
 * Supplies an ObjectReferenceMapper built by AppModule.provideObjectReferenceMapper from an
 * ObjectReferenceService taken from the injected provider. The chain get(), then
 * provideFromProviders, then provideInstance resolves the service and calls the module. The static
 * methods let callers follow the same path without a factory object.
 */
package app.di;

import app.service.ObjectReferenceService;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectReferenceMapperFactory implements Factory<ObjectReferenceMapper> {
  private final AppModule module;

  private final Provider<ObjectReferenceService> connectionStateProvider;

  public ObjectReferenceMapperFactory(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider) {
    this.module = module;
    this.connectionStateProvider = connectionStateProvider;
  }

  public static ObjectReferenceMapperFactory create(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider) {
    return new ObjectReferenceMapperFactory(module, connectionStateProvider);
  }

  public static ObjectReferenceMapper provideFromProviders(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider) {
    // The service is obtained when this is called, so each produced mapper receives whatever the
    // provider returns at that moment.
    return provideInstance(module, connectionStateProvider.get());
  }

  public static ObjectReferenceMapper provideInstance(AppModule module,
      ObjectReferenceService connectionState) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideObjectReferenceMapper(connectionState), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObjectReferenceMapper get() {
    return provideFromProviders(module, connectionStateProvider);
  }
}
