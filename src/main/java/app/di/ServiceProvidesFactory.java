/*
 * Builds a TourMapper for Dagger by calling AppModule.provideTourMapper with a TourStatusMapper, a
 * BikeRepository, an ImageRepository and a TourSourceMapper2. The four providers are stored at
 * construction. get() passes them to provideInstance, which resolves each one and calls
 * proxyProvideTourMapper, the step that checks the result for null. The static methods use no
 * instance state, so they can be called with any module and values without creating a factory.
 */
package app.di;

import app.mapper.TourSourceMapper2;
import app.mapper.TourStatusMapper;
import app.mapper2.TourMapper;
import app.model.BikeRepository;
import app.model.ImageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvidesFactory implements Factory<TourMapper> {
  private final AppModule module;

  /**
   * Each field is matched to a module parameter by type and position, not by name: this one feeds
   * the TourStatusMapper argument, and the next three feed the BikeRepository, ImageRepository and
   * TourSourceMapper2 arguments in turn.
   */
  private final Provider<TourStatusMapper> dataProvider;

  private final Provider<BikeRepository> configProvider;

  private final Provider<ImageRepository> gatewayProvider;

  private final Provider<TourSourceMapper2> tokenProvider;

  public ServiceProvidesFactory(AppModule module, Provider<TourStatusMapper> dataProvider,
      Provider<BikeRepository> configProvider, Provider<ImageRepository> gatewayProvider,
      Provider<TourSourceMapper2> tokenProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.gatewayProvider = gatewayProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ServiceProvidesFactory create(AppModule module,
      Provider<TourStatusMapper> dataProvider, Provider<BikeRepository> configProvider,
      Provider<ImageRepository> gatewayProvider, Provider<TourSourceMapper2> tokenProvider) {
    return new ServiceProvidesFactory(module, dataProvider, configProvider, gatewayProvider, tokenProvider);
  }

  public static TourMapper proxyProvideTourMapper(AppModule instance,
      TourStatusMapper dataMapper, BikeRepository bikeRepository, ImageRepository imageRepository,
      TourSourceMapper2 tourName) {
    // A null from provideTourMapper ends in a NullPointerException with the message below instead
    // of reaching a consumer.
    return Preconditions.checkNotNull(instance.provideTourMapper(dataMapper, bikeRepository, imageRepository, tourName),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourMapper get() {
    return provideInstance(module, dataProvider, configProvider, gatewayProvider, tokenProvider);
  }

  public static TourMapper provideInstance(AppModule module,
      Provider<TourStatusMapper> dataProvider, Provider<BikeRepository> configProvider,
      Provider<ImageRepository> gatewayProvider, Provider<TourSourceMapper2> tokenProvider) {
    return proxyProvideTourMapper(module, dataProvider.get(), configProvider.get(), gatewayProvider.get(), tokenProvider.get());
  }

}
