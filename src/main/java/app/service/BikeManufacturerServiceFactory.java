/*
 * Dagger factory that builds a BikeManufacturerService from a repository provider and a
 * BikeModelService provider. create only wraps the providers; nothing is constructed until get is
 * called.
 */
package app.service;

import app.model.BikeManufacturerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikeManufacturerServiceFactory implements Factory<BikeManufacturerService> {
  private final Provider<BikeManufacturerRepository> repositoryProvider;

  private final Provider<BikeModelService> bikeModelServiceProvider;

  public BikeManufacturerServiceFactory(Provider<BikeManufacturerRepository> repositoryProvider,
      Provider<BikeModelService> bikeModelServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bikeModelServiceProvider = bikeModelServiceProvider;
  }

  @Override
  public BikeManufacturerService get() {
    // Each call resolves both providers again, so whether instances are shared depends on the
    // providers, not on this factory.
    return newInstance(repositoryProvider, bikeModelServiceProvider);
  }

  public static BikeManufacturerServiceFactory create(
      Provider<BikeManufacturerRepository> repositoryProvider,
      Provider<BikeModelService> bikeModelServiceProvider) {
    return new BikeManufacturerServiceFactory(repositoryProvider, bikeModelServiceProvider);
  }

  /**
   * Static path used by get: it calls get on both providers, then passes the results to the
   * injected constructor.
   */
  public static BikeManufacturerService newInstance(Provider<BikeManufacturerRepository> repositoryProvider, javax.inject.Provider<BikeModelService> bikeModelServiceProvider) {
		return new BikeManufacturerService(repositoryProvider.get(), bikeModelServiceProvider.get());
  }
}
