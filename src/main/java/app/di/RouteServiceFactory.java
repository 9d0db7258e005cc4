/*
 * Supplies a BikeMapper from AppModule.provideBikeMapper, given a BikeOwnershipEnumMapper, an
 * ImageRepository and a BikeModelRepository. get() passes the three providers to provideInstance,
 * which fetches them in that order and hands them to proxyProvideRouteService. That method calls
 * the module and throws a NullPointerException if it returns null. Nothing is cached.
 */
package app.di;

import app.mapper.BikeOwnershipEnumMapper;
import app.mapper2.BikeMapper;
import app.model.BikeModelRepository;
import app.model.ImageRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteServiceFactory implements Factory<BikeMapper> {
  private final AppModule module;

  /**
   * Supplies the BikeOwnershipEnumMapper, the first module argument.
   */
  private final Provider<BikeOwnershipEnumMapper> trackProvider;

  /**
   * Supplies the ImageRepository, the second module argument.
   */
  private final Provider<ImageRepository> routeProvider;

  /**
   * Supplies the BikeModelRepository, the third module argument.
   */
  private final Provider<BikeModelRepository> settingsProvider;

  public RouteServiceFactory(AppModule module, Provider<BikeOwnershipEnumMapper> trackProvider,
      Provider<ImageRepository> routeProvider,
      Provider<BikeModelRepository> settingsProvider) {
    this.module = module;
    this.trackProvider = trackProvider;
    this.routeProvider = routeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BikeMapper get() {
    return provideInstance(module, trackProvider, routeProvider, settingsProvider);
  }

  public static RouteServiceFactory create(AppModule module,
      Provider<BikeOwnershipEnumMapper> trackProvider, Provider<ImageRepository> routeProvider,
      Provider<BikeModelRepository> settingsProvider) {
    return new RouteServiceFactory(module, trackProvider, routeProvider, settingsProvider);
  }

  public static BikeMapper provideInstance(AppModule instance,
      Provider<BikeOwnershipEnumMapper> trackProvider, Provider<ImageRepository> routeProvider,
      Provider<BikeModelRepository> settingsProvider) {
    // The fetched objects are passed positionally, so their order must stay aligned with the
    // module method's parameters.
    return proxyProvideRouteService(instance, trackProvider.get(), routeProvider.get(), settingsProvider.get());
  }

  public static BikeMapper proxyProvideRouteService(AppModule instance,
      BikeOwnershipEnumMapper bikeOwnershipEnumMapper, ImageRepository imageRepository,
      BikeModelRepository bikeModelRepository) {
    return Preconditions.checkNotNull(instance.provideBikeMapper(bikeOwnershipEnumMapper, imageRepository, bikeModelRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
