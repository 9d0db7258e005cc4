/*
 * Supplies the analytics Tracker by calling AppModule.provideTracker, which needs no other
 * dependency. get() and both static helpers end in the same null-checked call.
 */
package app.di;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static Tracker provideFromProviders(AppModule module) {
    return provideAnalyticsTracker(module);
  }

  public static Tracker provideAnalyticsTracker(AppModule instance) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
