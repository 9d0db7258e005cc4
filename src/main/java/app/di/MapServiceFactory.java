/*
 * Supplies a MapService built by AppModule.provideLocationTrackingService from a Context, an
 * analytics Tracker and a LocationResolver. get() passes the stored providers to provide, which
 * resolves each one and calls proxyProvide. A null from the module raises NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.service.LocationResolver;
import app.service.MapService;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapServiceFactory implements Factory<MapService> {
  private final AppModule component;

  private final Provider<Context> context;

  /**
   * Supplies the Google Play services analytics Tracker, which is passed second to the module.
   */
  private final Provider<Tracker> tracker;

  private final Provider<LocationResolver> locationResolver;

  public MapServiceFactory(AppModule component, Provider<Context> context,
      Provider<Tracker> tracker, Provider<LocationResolver> locationResolver) {
    this.component = component;
    this.context = context;
    this.tracker = tracker;
    this.locationResolver = locationResolver;
  }

  public static MapServiceFactory create(AppModule component, Provider<Context> context,
      Provider<Tracker> tracker, Provider<LocationResolver> locationResolver) {
    return new MapServiceFactory(component, context, tracker, locationResolver);
  }

  public static MapService provide(AppModule component, Provider<Context> context,
      Provider<Tracker> tracker, Provider<LocationResolver> locationResolver) {
    // Resolves Context, then Tracker, then LocationResolver. An exception in one skips the rest
    // and the module call, and no result is cached for the next call.
    return proxyProvide(component, context.get(), tracker.get(), locationResolver.get());
  }

  public static MapService proxyProvide(AppModule instance, Context context, Tracker tracker,
      LocationResolver locationResolver) {
    return checkNotNull(instance.provideLocationTrackingService(context, tracker, locationResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapService get() {
    return provide(component, context, tracker, locationResolver);
  }
}
