/*
 * Supplies a UserModelMapper by calling AppModule.provideUserModelMapper with no inputs on every
 * get call. No instance is kept between calls.
 */
package app.di;

import at.dalvinix.model.mapper.UserModelMapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class UserMapperFactory implements Factory<UserModelMapper> {
  private final AppModule module;

  public UserMapperFactory(AppModule module) {
    this.module = module;
  }

  public static UserMapperFactory create(AppModule module) {
    return new UserMapperFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideUserModelMapper()}.
   */
  public static UserModelMapper proxyProvide(AppModule module) {
    return provideInstance(module);
  }

  /**
   * Proxies {@link AppModule#provideUserModelMapper()}.
   */
  public static UserModelMapper provideInstance(AppModule module) {
    // A null mapper from the module becomes a NullPointerException with this message rather than
    // reaching the caller.
    return checkNotNull(module.provideUserModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserModelMapper get() {
    return proxyProvide(module);
  }
}
