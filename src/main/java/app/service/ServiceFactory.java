/*
 * Dagger factory that builds BikeModelService from a single BikeModelRepository provider.
 */
package app.service;

import javax.inject.Provider;

import app.model.BikeModelRepository;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<BikeModelService> {
  private final Provider<BikeModelRepository> bikeModelRepository;

  public ServiceFactory(Provider<BikeModelRepository> provider) {
    this.bikeModelRepository = provider;
  }

  public static ServiceFactory create(Provider<BikeModelRepository> provider) {
    return new ServiceFactory(provider);
  }

  /**
   * Calls provider.get() each time, so every get() returns a new BikeModelService.
   */
  public static BikeModelService newInstance(Provider<BikeModelRepository> provider) {
    return new BikeModelService(provider.get());
  }

  @Override
  public BikeModelService get() {
    return newInstance(this.bikeModelRepository);
  }
}
