/*
 * Produces a FriendRequestModelMapper by resolving a PublicUserModelMapper and passing it to
 * AppModule.provideFriendRequestModelMapper, once per get call. Because it implements Factory for
 * that mapper type, an instance can serve as the mapper provider that
 * FriendRequestRepositoryFactory takes.
 */
package app.di;

import at.dalvinix.model.mapper.FriendRequestModelMapper;
import at.dalvinix.model.mapper.PublicUserModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class FriendRequestMapperFactory implements Factory<FriendRequestModelMapper> {
  private final AppModule module;

  private final Provider<PublicUserModelMapper> publicUserMapperProvider;

  public FriendRequestMapperFactory(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    this.module = module;
    this.publicUserMapperProvider = publicUserMapperProvider;
  }

  public static FriendRequestMapperFactory create(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    return new FriendRequestMapperFactory(module, publicUserMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestModelMapper(PublicUserModelMapper)}.
   */
  public static FriendRequestModelMapper proxyProvide(AppModule module,
      Provider<PublicUserModelMapper> publicUserMapperProvider) {
    // The provider is asked on every call, so the mapper handed over is whatever that provider
    // yields at that moment.
    return provideInstance(module, publicUserMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestModelMapper(PublicUserModelMapper)}.
   */
  public static FriendRequestModelMapper provideInstance(AppModule module,
      PublicUserModelMapper publicUserModelMapper) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return checkNotNull(module.provideFriendRequestModelMapper(publicUserModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestModelMapper get() {
    return proxyProvide(module, publicUserMapperProvider);
  }
}
