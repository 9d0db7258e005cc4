/*
 * Produces an ObjectReferenceDtoMapper from three dependencies, an ObjectReferenceService, a
 * BikeRepository and an ImageRepository, each read from its own provider and passed to
 * AppModule.provideObjectReferenceDtoMapper. get() sends the stored providers through
 * provideFromProviders, which resolves them, and then through provideInstance, which calls the
 * module and null-checks the result.
 */
package app.di;

import app.service.ObjectReferenceService;
import app.model.BikeRepository;
import app.model.ImageRepository;
import app.base.ObjectReferenceDtoMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteSyncClientFactory implements Factory<ObjectReferenceDtoMapper> {
  private final AppModule module;

  /**
   * Supplies the ObjectReferenceService passed as the module's first argument.
   */
  private final Provider<ObjectReferenceService> connectionStateProvider;

  /**
   * Supplies the BikeRepository passed as the module's second argument.
   */
  private final Provider<BikeRepository> sessionTokenProvider;

  /**
   * Supplies the ImageRepository passed as the third argument.
   */
  private final Provider<ImageRepository> serverConfigProvider;

  public RemoteSyncClientFactory(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider,
      Provider<BikeRepository> sessionTokenProvider,
      Provider<ImageRepository> serverConfigProvider) {
    this.module = module;
    this.connectionStateProvider = connectionStateProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static RemoteSyncClientFactory create(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider,
      Provider<BikeRepository> sessionTokenProvider,
      Provider<ImageRepository> serverConfigProvider) {
    return new RemoteSyncClientFactory(module, connectionStateProvider, sessionTokenProvider, serverConfigProvider);
  }

  public static ObjectReferenceDtoMapper provideFromProviders(AppModule module,
      Provider<ObjectReferenceService> connectionStateProvider,
      Provider<BikeRepository> sessionTokenProvider,
      Provider<ImageRepository> serverConfigProvider) {
    // The three providers are read in parameter order on every call, so a binding that builds new
    // repositories will build them once per produced mapper.
    return provideInstance(module, connectionStateProvider.get(), sessionTokenProvider.get(), serverConfigProvider.get());
  }

  public static ObjectReferenceDtoMapper provideInstance(AppModule module,
      ObjectReferenceService connectionState, BikeRepository sessionToken,
      ImageRepository serverConfig) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideObjectReferenceDtoMapper(connectionState, sessionToken, serverConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObjectReferenceDtoMapper get() {
    return provideFromProviders(module, connectionStateProvider, sessionTokenProvider, serverConfigProvider);
  }
}
