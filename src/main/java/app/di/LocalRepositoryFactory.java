/*
 * Supplies a FriendUserMapper by calling AppModule.provideFriendUserMapper, which takes no
 * arguments. get() passes through provide() to proxyProvide(), which throws a NullPointerException
 * if the module yields null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mapper2.FriendUserMapper;

public final class LocalRepositoryFactory implements Factory<FriendUserMapper> {
  private final AppModule module;

  public LocalRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FriendUserMapper get() {
    return provide(module);
  }

  public static LocalRepositoryFactory create(AppModule module) {
    return new LocalRepositoryFactory(module);
  }

  public static FriendUserMapper provide(AppModule module) {
    return proxyProvide(module);
  }

  public static FriendUserMapper proxyProvide(AppModule instance) {
    // Any sharing of the mapper across calls is decided by the module method, not here.
    return Preconditions.checkNotNull(instance.provideFriendUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
