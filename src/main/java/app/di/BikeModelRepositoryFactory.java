/*
 * Supplies a BikeModelRepository built by AppModule.provideBikeModelRepository from a
 * BikeModelModelMapper. get() hands the stored mapper provider to provide, which resolves it once
 * and passes the result to proxyProvide. A null repository from the module ends in
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.model.BikeModelRepository;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class BikeModelRepositoryFactory implements Factory<BikeModelRepository> {
  private final AppModule component;

  /**
   * Resolved afresh on every get(), so the repository receives whatever this provider yields at
   * that moment.
   */
  private final Provider<BikeModelModelMapper> bikeModelModelMapper;

  public BikeModelRepositoryFactory(AppModule component,
      Provider<BikeModelModelMapper> bikeModelModelMapper) {
    this.component = component;
    this.bikeModelModelMapper = bikeModelModelMapper;
  }

  public static BikeModelRepositoryFactory create(AppModule component,
      Provider<BikeModelModelMapper> bikeModelModelMapper) {
    return new BikeModelRepositoryFactory(component, bikeModelModelMapper);
  }

  public static BikeModelRepository provide(AppModule component,
      Provider<BikeModelModelMapper> bikeModelModelMapper) {
    return proxyProvide(component, bikeModelModelMapper.get());
  }

  public static BikeModelRepository proxyProvide(AppModule instance,
      BikeModelModelMapper bikeModelModelMapper) {
    // The module is called only after the mapper has been obtained; if the mapper provider throws,
    // nothing is built.
    return checkNotNull(instance.provideBikeModelRepository(bikeModelModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeModelRepository get() {
    return provide(component, bikeModelModelMapper);
  }
}
