/*
 * Supplies a UserUpdateMapper built from a UserUpdateVisibilityMapper through
 * AppModule.provideUserUpdateMapper. get() resolves the visibility mapper in provide() and passes
 * it to proxyProvide(). A null module result ends in a NullPointerException rather than an
 * injected null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mapper.UserUpdateVisibilityMapper;
import app.mapper2.UserUpdateMapper;

import javax.inject.Provider;

public final class ProviderBridgeFactory implements Factory<UserUpdateMapper> {
  private final AppModule module;

  /**
   * The only dependency; it is resolved on every get(), so the outer mapper is never built before
   * its inner one exists.
   */
  private final Provider<UserUpdateVisibilityMapper> userUpdateVisibilityMapperProvider;

  public ProviderBridgeFactory(AppModule module,
      Provider<UserUpdateVisibilityMapper> userUpdateVisibilityMapperProvider) {
    this.module = module;
    this.userUpdateVisibilityMapperProvider = userUpdateVisibilityMapperProvider;
  }

  @Override
  public UserUpdateMapper get() {
    return provide(module, userUpdateVisibilityMapperProvider);
  }

  public static ProviderBridgeFactory create(AppModule module,
      Provider<UserUpdateVisibilityMapper> userUpdateVisibilityMapperProvider) {
    return new ProviderBridgeFactory(module, userUpdateVisibilityMapperProvider);
  }

  public static UserUpdateMapper provide(AppModule module,
      Provider<UserUpdateVisibilityMapper> userUpdateVisibilityMapperProvider) {
    return proxyProvide(module, userUpdateVisibilityMapperProvider.get());
  }

  public static UserUpdateMapper proxyProvide(AppModule instance,
      UserUpdateVisibilityMapper userUpdateVisibilityMapper) {
    // The module receives the resolved visibility mapper and must return a non-null
    // UserUpdateMapper.
    return Preconditions.checkNotNull(instance.provideUserUpdateMapper(userUpdateVisibilityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
