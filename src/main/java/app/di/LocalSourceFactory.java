/*
 * Supplies a TourUpdateStatusMapper from AppModule.provideTourUpdateStatusMapper(), with no
 * dependencies; every get() calls the module again.
 */
package app.di;

import app.mapper.TourUpdateStatusMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalSourceFactory implements Factory<TourUpdateStatusMapper> {
  private final AppModule module;

  public LocalSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TourUpdateStatusMapper get() {
    return provideFromProviders(module);
  }

  public static LocalSourceFactory create(AppModule module) {
    return new LocalSourceFactory(module);
  }

  public static TourUpdateStatusMapper provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static TourUpdateStatusMapper provideNonNull(AppModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideTourUpdateStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
