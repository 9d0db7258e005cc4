/*
 * Provides UserUpdateVisibilityMapper objects by calling
 * AppModule.provideUserUpdateVisibilityMapper on each get(). The factory keeps only its module
 * reference.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.UserUpdateVisibilityMapper;

public final class WeatherFactory implements Factory<UserUpdateVisibilityMapper> {
  private final AppModule module;

  public WeatherFactory(AppModule module) {
    this.module = module;
  }

  public static WeatherFactory create(AppModule module) {
    return new WeatherFactory(module);
  }

  public static UserUpdateVisibilityMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static UserUpdateVisibilityMapper proxyProvide(AppModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // null mapper reaches a consumer.
    return Preconditions.checkNotNull(instance.provideUserUpdateVisibilityMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserUpdateVisibilityMapper get() {
    return provideInstance(this.module);}
}
