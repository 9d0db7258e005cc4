/*
 * Supplies a LocationDataRepository by giving AppModule.provideLocationDataRepository a
 * LocationDataModelMapper fetched from its provider. get() delegates to provideInstance, which
 * resolves the mapper, and then to proxyProvideLocationData, which calls the module and throws a
 * NullPointerException if it returns null. The mapper is fetched anew on each get() and no result
 * is stored.
 */
package app.di;

import app.model.LocationDataRepository;
import at.dalvinix.model.mapper.LocationDataModelMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationDataFactory implements Factory<LocationDataRepository> {
  private final AppModule module;

  private final Provider<LocationDataModelMapper> locationMapperProvider;

  public LocationDataFactory(AppModule module,
      Provider<LocationDataModelMapper> locationMapperProvider) {
    this.module = module;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public LocationDataRepository get() {
    return provideInstance(module, locationMapperProvider);
  }

  public static LocationDataFactory create(AppModule module,
      Provider<LocationDataModelMapper> locationMapperProvider) {
    return new LocationDataFactory(module, locationMapperProvider);
  }

  /**
   * Static, so a caller holding only the module and a provider can build the repository without a
   * factory instance.
   */
  public static LocationDataRepository provideInstance(AppModule instance,
      Provider<LocationDataModelMapper> locationMapperProvider) {
    return proxyProvideLocationData(instance, locationMapperProvider.get());
  }

  public static LocationDataRepository proxyProvideLocationData(AppModule instance,
      LocationDataModelMapper locationDataModelMapper) {
    return Preconditions.checkNotNull(instance.provideLocationDataRepository(locationDataModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
