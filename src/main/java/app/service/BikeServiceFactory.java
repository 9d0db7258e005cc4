/*
 * Dagger factory that builds BikeService from providers of its three dependencies. Each get() call
 * asks every provider for a value and constructs a new BikeService.
 */
package app.service;

import javax.inject.Provider;

import app.model.BikeRepository;
import dagger.internal.Factory;

public final class BikeServiceFactory implements Factory<BikeService> {
  private final Provider<BikeRepository> bikeRepository;
  private final Provider<BikeManufacturerService> manufacturerService;
  private final Provider<ImageManager> imageService;

  public BikeServiceFactory(Provider<BikeRepository> provider, Provider<BikeManufacturerService> provider2, Provider<ImageManager> provider3) {
    this.bikeRepository = provider;
    this.manufacturerService = provider2;
    this.imageService = provider3;
  }

  public static BikeServiceFactory create(Provider<BikeRepository> provider, Provider<BikeManufacturerService> provider2, Provider<ImageManager> provider3) {
    return new BikeServiceFactory(provider, provider2, provider3);
  }

  /**
   * Resolves the providers at call time, in constructor order: repository, manufacturer service,
   * image manager.
   */
  public static BikeService newInstance(Provider<BikeRepository> provider, Provider<BikeManufacturerService> provider2, Provider<ImageManager> provider3) {
    return new BikeService(provider.get(), provider2.get(), provider3.get());
  }

  @Override
  public BikeService get() {
    return newInstance(this.bikeRepository, this.manufacturerService, this.imageService);
  }
}
