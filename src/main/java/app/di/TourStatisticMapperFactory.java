/*
 * Supplies a TourStatisticModelMapper by calling AppModule.provideTourStatisticModelMapper with no
 * inputs on every get call, keeping nothing but the module.
 */
package app.di;

import at.dalvinix.model.mapper.TourStatisticModelMapper;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class TourStatisticMapperFactory implements Factory<TourStatisticModelMapper> {
  private final AppModule module;

  public TourStatisticMapperFactory(AppModule module) {
    this.module = module;
  }

  public static TourStatisticMapperFactory create(AppModule module) {
    return new TourStatisticMapperFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideTourStatisticModelMapper()}.
   */
  public static TourStatisticModelMapper proxyProvide(AppModule module) {
    return provideInstance(module);
  }

  /**
   * Proxies {@link AppModule#provideTourStatisticModelMapper()}.
   */
  public static TourStatisticModelMapper provideInstance(AppModule module) {
    // checkNotNull hands back the module's mapper unchanged, or throws a NullPointerException with
    // this message when it is null.
    return checkNotNull(module.provideTourStatisticModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatisticModelMapper get() {
    // Goes through proxyProvide, which forwards to provideInstance, so all three entry points
    // share the same null check.
    return proxyProvide(module);
  }
}
