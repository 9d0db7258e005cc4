/*
 * Builds a BikeManufacturerRepository from the app.remote package by calling
 * AppModule.provideBikeManufacturerSyncAdapter with an AuthenticationService, a BikeControllerApi
 * and a BikeManufacturerMapper. get() hands the stored providers to provideInstance.
 * provideInstance fetches one object from each provider and passes them to
 * proxyProvideBikeRepository, which calls the module and rejects a null result. Nothing is cached
 * here, so every get() fetches from the three providers again and calls the module method again.
 */
package app.di;

import auth.AuthenticationService;
import app.remote.BikeManufacturerRepository;
import app.mapper2.BikeManufacturerMapper;
import at.dalvinix.api.client.BikeControllerApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeRepositoryFactory implements Factory<BikeManufacturerRepository> {
  private final AppModule module;

  /**
   * Supplies the AuthenticationService, the module method's first argument.
   */
  private final Provider<AuthenticationService> dataSourceProvider;

  private final Provider<BikeControllerApi> bikeApiProvider;

  /**
   * Supplies the BikeManufacturerMapper, the module method's third argument.
   */
  private final Provider<BikeManufacturerMapper> routeMapperProvider;

  public BikeRepositoryFactory(AppModule module,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeManufacturerMapper> routeMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.bikeApiProvider = bikeApiProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  @Override
  public BikeManufacturerRepository get() {
    return provideInstance(module, dataSourceProvider, bikeApiProvider, routeMapperProvider);
  }

  public static BikeRepositoryFactory create(AppModule module,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeManufacturerMapper> routeMapperProvider) {
    return new BikeRepositoryFactory(module, dataSourceProvider, bikeApiProvider, routeMapperProvider);
  }

  public static BikeManufacturerRepository provideInstance(AppModule instance,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeManufacturerMapper> routeMapperProvider) {
    return proxyProvideBikeRepository(instance, dataSourceProvider.get(), bikeApiProvider.get(), routeMapperProvider.get());
  }

  public static BikeManufacturerRepository proxyProvideBikeRepository(AppModule instance,
      AuthenticationService authenticationService,
      BikeControllerApi bikeControllerApi,
      BikeManufacturerMapper bikeManufacturerMapper) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. Null arguments from the providers are not checked here and reach the module
    // unchanged.
    return Preconditions.checkNotNull(instance.provideBikeManufacturerSyncAdapter(authenticationService, bikeControllerApi, bikeManufacturerMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
