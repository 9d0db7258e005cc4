/*
 * Produces a PublicUserRepository by resolving a PublicUserModelMapper and passing it to
 * AppModule.providePublicUserRepository on each get call. The same mapper type is also the input
 * of FriendRequestMapperFactory, so one mapper provider can feed both factories.
 */
package app.di;

import at.dalvinix.model.mapper.PublicUserModelMapper;

import app.model.PublicUserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class PublicUserMapperFactory implements Factory<PublicUserRepository> {
  private final AppModule module;

  private final Provider<PublicUserModelMapper> publicUserMapperProvider;

  public PublicUserMapperFactory(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    this.module = module;
    this.publicUserMapperProvider = publicUserMapperProvider;
  }

  public static PublicUserMapperFactory create(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    return new PublicUserMapperFactory(module, publicUserMapperProvider);
  }

  /**
   * Proxies {@link AppModule#providePublicUserRepository(PublicUserModelMapper)}.
   */
  public static PublicUserRepository proxyProvide(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    // The provider is asked anew on each call. provideInstance takes an already resolved mapper
    // for callers that hold one.
    return provideInstance(module, publicUserMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#providePublicUserRepository(PublicUserModelMapper)}.
   */
  public static PublicUserRepository provideInstance(AppModule module,
      PublicUserModelMapper publicUserModelMapper) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return checkNotNull(module.providePublicUserRepository(publicUserModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicUserRepository get() {
    return proxyProvide(module, publicUserMapperProvider);
  }
}
