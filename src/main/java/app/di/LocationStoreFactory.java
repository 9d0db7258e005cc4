/*
 * Supplies a LocationResolver from AppModule.provideLocationService, given an Android Context and
 * a LocationDataRepository, the type LocationDataFactory produces. get() forwards both providers
 * to provideInstance, which fetches the Context and then the repository and hands them to
 * proxyProvideLocationStore. That method calls the module and throws a NullPointerException if it
 * returns null. The factory caches nothing.
 */
package app.di;

import android.content.Context;
import app.model.LocationDataRepository;
import app.service.LocationResolver;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationStoreFactory implements Factory<LocationResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the LocationDataRepository passed as the module's second argument.
   */
  private final Provider<LocationDataRepository> locationProvider;

  public LocationStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<LocationDataRepository> locationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationResolver get() {
    return provideInstance(module, contextProvider, locationProvider);
  }

  public static LocationStoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<LocationDataRepository> locationProvider) {
    return new LocationStoreFactory(module, contextProvider, locationProvider);
  }

  public static LocationResolver provideInstance(AppModule instance,
      Provider<Context> contextProvider,
      Provider<LocationDataRepository> locationProvider) {
    return proxyProvideLocationStore(instance, contextProvider.get(), locationProvider.get());
  }

  /**
   * Takes already-resolved objects, so it skips the providers entirely and only null-checks the
   * module's return value.
   */
  public static LocationResolver proxyProvideLocationStore(AppModule instance,
      Context context,
      LocationDataRepository locationDataRepository) {
    return Preconditions.checkNotNull(instance.provideLocationService(context, locationDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
