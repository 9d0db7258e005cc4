/*
 * Supplies a TourSourceMapper from AppModule.provideTourCreationSourceMapper, which takes no
 * arguments. get() runs provideInstance and then proxyProvidePreferences, which throws a
 * NullPointerException if the module returns null, and nothing is cached between calls.
 */
package app.di;

import app.mapper.TourSourceMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory2 implements Factory<TourSourceMapper> {
  private final AppModule module;

  public PreferencesFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public TourSourceMapper get() {
    return provideInstance(module);
  }

  public static PreferencesFactory2 create(AppModule module) {
    return new PreferencesFactory2(module);
  }

  public static TourSourceMapper provideInstance(AppModule instance) {
    return proxyProvidePreferences(instance);
  }

  public static TourSourceMapper proxyProvidePreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTourCreationSourceMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
