/*
 * Builds a BikeRemoteRepository by resolving six inputs and passing them to
 * AppModule.provideBikeSyncAdapter. The inputs are an ApiController, an AuthenticationService, the
 * user and bike API clients, a BikeMapper and a BikeUpdateMapper. Each get call resolves all six
 * providers again and calls the module again. Its output can serve as the remote repository
 * provider that SyncManagerFactory takes.
 */
package app.di;

import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import app.mapper2.BikeMapper;
import app.mapper2.BikeUpdateMapper;
import app.remote.BikeRemoteRepository;

import auth.AuthenticationService;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class SyncRepositoryFactory implements Factory<BikeRemoteRepository> {
  private final AppModule module;

  /**
   * Supplies the ApiController, the first module argument.
   */
  private final Provider<ApiController> syncDatabaseProvider;

  /**
   * Supplies the AuthenticationService, passed second. MedicalDataRepositoryFactory passes that
   * type fourth, because each factory follows its own module method, here provideBikeSyncAdapter.
   */
  private final Provider<AuthenticationService> networkStateProvider;

  /**
   * Supplies the UserControllerApi, passed third, ahead of the bike API client.
   */
  private final Provider<UserControllerApi> userApiProvider;

  private final Provider<BikeControllerApi> bikeApiProvider;

  private final Provider<BikeMapper> bikeMapperProvider;

  /**
   * Supplies the BikeUpdateMapper, the last module argument.
   */
  private final Provider<BikeUpdateMapper> bikeUpdateMapperProvider;

  /**
   * Only stores the providers, and none is asked until get or proxyProvide runs, so building this
   * factory needs none of the six inputs to exist yet.
   */
  public SyncRepositoryFactory(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeMapper> bikeMapperProvider,
      Provider<BikeUpdateMapper> bikeUpdateMapperProvider) {
    this.module = module;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.networkStateProvider = networkStateProvider;
    this.userApiProvider = userApiProvider;
    this.bikeApiProvider = bikeApiProvider;
    this.bikeMapperProvider = bikeMapperProvider;
    this.bikeUpdateMapperProvider = bikeUpdateMapperProvider;
  }

  public static SyncRepositoryFactory create(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeMapper> bikeMapperProvider,
      Provider<BikeUpdateMapper> bikeUpdateMapperProvider) {
    return new SyncRepositoryFactory(module, syncDatabaseProvider, networkStateProvider, userApiProvider, bikeApiProvider, bikeMapperProvider, bikeUpdateMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideBikeSyncAdapter(ApiController, AuthenticationService, UserControllerApi, BikeControllerApi, BikeMapper, BikeUpdateMapper)}.
   */
  public static BikeRemoteRepository proxyProvide(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<BikeControllerApi> bikeApiProvider,
      Provider<BikeMapper> bikeMapperProvider,
      Provider<BikeUpdateMapper> bikeUpdateMapperProvider) {
    // Arguments are resolved left to right. Because all six types differ, a reordered argument
    // list would not compile, which guards the mapping to provideInstance.
    return provideInstance(module, syncDatabaseProvider.get(), networkStateProvider.get(), userApiProvider.get(), bikeApiProvider.get(), bikeMapperProvider.get(), bikeUpdateMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideBikeSyncAdapter(ApiController, AuthenticationService, UserControllerApi, BikeControllerApi, BikeMapper, BikeUpdateMapper)}.
   */
  public static BikeRemoteRepository provideInstance(AppModule module, ApiController apiController,
      AuthenticationService authenticationService, UserControllerApi userApi,
      BikeControllerApi bikeApi, BikeMapper bikeMapper, BikeUpdateMapper bikeUpdateMapper) {
    // A null from the module becomes a NullPointerException with this message.
    return checkNotNull(module.provideBikeSyncAdapter(apiController, authenticationService, userApi, bikeApi, bikeMapper, bikeUpdateMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No repository is kept, so repeated get calls each reach the module.
   */
  @Override
  public BikeRemoteRepository get() {
    return proxyProvide(module, syncDatabaseProvider, networkStateProvider, userApiProvider, bikeApiProvider, bikeMapperProvider, bikeUpdateMapperProvider);
  }
}
