/*
 * Supplies a LiveTrackingPositionMapper by calling the argument-free
 * AppModule.provideLiveTrackingPositionMapper through get(), provideFromProviders and
 * provideInstance.
 */
package app.di;

import app.mapper2.LiveTrackingPositionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory2 implements Factory<LiveTrackingPositionMapper> {
  private final AppModule module;

  public PreferenceStoreFactory2(AppModule module) {
    this.module = module;
  }

  public static PreferenceStoreFactory2 create(AppModule module) {
    return new PreferenceStoreFactory2(module);
  }

  public static LiveTrackingPositionMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static LiveTrackingPositionMapper provideInstance(AppModule module) {
    // A new module call happens on each get(); a null return throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(module.provideLiveTrackingPositionMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LiveTrackingPositionMapper get() {
    return provideFromProviders(module);
  }
}
