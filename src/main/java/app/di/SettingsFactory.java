/*
 * Supplies a TourStatisticMapper by calling AppModule.provideTourStatisticMapper with no inputs on
 * every get call. The factory holds only the module.
 */
package app.di;

import app.mapper2.TourStatisticMapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class SettingsFactory implements Factory<TourStatisticMapper> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideTourStatisticDtoMapper()}.
   */
  public static TourStatisticMapper proxyProvide(AppModule module) {
    return provideInstance(module);
  }

  /**
   * Proxies {@link AppModule#provideTourStatisticDtoMapper()}.
   */
  public static TourStatisticMapper provideInstance(AppModule module) {
    // A null mapper from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return checkNotNull(module.provideTourStatisticMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatisticMapper get() {
    return proxyProvide(module);
  }
}
