/*
 * Supplies a UserVisibilityMapper from AppModule.provideUserVisibilityMapper, which takes no
 * arguments. get() and provideInstance both end in proxyProvideLocalSettings, which throws a
 * NullPointerException if the module returns null, and no instance is cached here.
 */
package app.di;

import app.mapper.UserVisibilityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalSettingsFactory implements Factory<UserVisibilityMapper> {
  private final AppModule module;

  public LocalSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserVisibilityMapper get() {
    return provideInstance(module);
  }

  public static LocalSettingsFactory create(AppModule module) {
    return new LocalSettingsFactory(module);
  }

  public static UserVisibilityMapper provideInstance(AppModule instance) {
    return proxyProvideLocalSettings(instance);
  }

  public static UserVisibilityMapper proxyProvideLocalSettings(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserVisibilityMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
