/*
 * Produces a UserMapper by resolving a UserVisibilityMapper and handing it to
 * AppModule.provideUserMapper, once per get call.
 */
package app.di;

import app.mapper.UserVisibilityMapper;
import app.mapper2.UserMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class TourRepositoryFactory implements Factory<UserMapper> {
  private final AppModule module;

  /**
   * Supplies the UserVisibilityMapper, the module's only input.
   */
  private final Provider<UserVisibilityMapper> tourSourceProvider;

  public TourRepositoryFactory(AppModule module,
      Provider<UserVisibilityMapper> tourSourceProvider) {
    this.module = module;
    this.tourSourceProvider = tourSourceProvider;
  }

  public static TourRepositoryFactory create(AppModule module,
      Provider<UserVisibilityMapper> tourSourceProvider) {
    return new TourRepositoryFactory(module, tourSourceProvider);
  }

  /**
   * Proxies {@link AppModule#provideUserMapper(UserVisibilityMapper)}.
   */
  public static UserMapper proxyProvide(AppModule module,
      Provider<UserVisibilityMapper> tourSourceProvider) {
    // The provider is asked on each call, while provideInstance accepts a ready mapper instead.
    return provideInstance(module, tourSourceProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideUserMapper(UserVisibilityMapper)}.
   */
  public static UserMapper provideInstance(AppModule module,
      UserVisibilityMapper userVisibilityMapper) {
    // A null UserMapper from the module becomes a NullPointerException with this message.
    return checkNotNull(module.provideUserMapper(userVisibilityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserMapper get() {
    // Nothing is stored, so repeated get calls each reach the module.
    return proxyProvide(module, tourSourceProvider);
  }
}
