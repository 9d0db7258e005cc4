/*
 * Builds a MedicalDataRemoteRepository by resolving six inputs and calling
 * AppModule.provideMedicalDataSyncAdapter with them. The inputs are an ApiController, the medical
 * data and user API clients, an AuthenticationService, a MedicalDataMapper and a
 * MedicalDataUpdateMapper. Every get call resolves all six providers again and calls the module
 * again, so nothing is reused here between calls. The static proxyProvide and provideInstance do
 * the same work for callers that hold providers or ready values instead of a factory.
 */
package app.di;

import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import app.mapper2.MedicalDataMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.remote.MedicalDataRemoteRepository;

import auth.AuthenticationService;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class MedicalDataRepositoryFactory implements Factory<MedicalDataRemoteRepository> {
  private final AppModule module;

  /**
   * Supplies the ApiController, the first module argument.
   */
  private final Provider<ApiController> syncDatabaseProvider;

  private final Provider<MedicalDataControllerApi> medicalDataApiProvider;

  /**
   * Supplies the UserControllerApi, passed third after the medical data API client.
   */
  private final Provider<UserControllerApi> userApiProvider;

  /**
   * Supplies the AuthenticationService, passed fourth. In SyncRepositoryFactory the same type goes
   * second, so each factory follows its own module method's parameter order.
   */
  private final Provider<AuthenticationService> networkStateProvider;

  private final Provider<MedicalDataMapper> medicalDataMapperProvider;

  /**
   * Supplies the MedicalDataUpdateMapper, the last module argument.
   */
  private final Provider<MedicalDataUpdateMapper> medicalDataUpdateMapperProvider;

  /**
   * Only stores the six providers, and none is called until get or proxyProvide runs.
   */
  public MedicalDataRepositoryFactory(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<MedicalDataControllerApi> medicalDataApiProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<MedicalDataMapper> medicalDataMapperProvider,
      Provider<MedicalDataUpdateMapper> medicalDataUpdateMapperProvider) {
    this.module = module;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.medicalDataApiProvider = medicalDataApiProvider;
    this.userApiProvider = userApiProvider;
    this.networkStateProvider = networkStateProvider;
    this.medicalDataMapperProvider = medicalDataMapperProvider;
    this.medicalDataUpdateMapperProvider = medicalDataUpdateMapperProvider;
  }

  public static MedicalDataRepositoryFactory create(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<MedicalDataControllerApi> medicalDataApiProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<MedicalDataMapper> medicalDataMapperProvider,
      Provider<MedicalDataUpdateMapper> medicalDataUpdateMapperProvider) {
    return new MedicalDataRepositoryFactory(module, syncDatabaseProvider, medicalDataApiProvider, userApiProvider, networkStateProvider, medicalDataMapperProvider, medicalDataUpdateMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataSyncAdapter(ApiController, MedicalDataControllerApi, UserControllerApi, AuthenticationService, MedicalDataMapper, MedicalDataUpdateMapper)}.
   */
  public static MedicalDataRemoteRepository proxyProvide(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<MedicalDataControllerApi> medicalDataApiProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<MedicalDataMapper> medicalDataMapperProvider,
      Provider<MedicalDataUpdateMapper> medicalDataUpdateMapperProvider) {
    // Providers are asked left to right before the module runs. If any of them throws,
    // provideMedicalDataSyncAdapter is never called.
    return provideInstance(module, syncDatabaseProvider.get(), medicalDataApiProvider.get(), userApiProvider.get(), networkStateProvider.get(), medicalDataMapperProvider.get(), medicalDataUpdateMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataSyncAdapter(ApiController, MedicalDataControllerApi, UserControllerApi, AuthenticationService, MedicalDataMapper, MedicalDataUpdateMapper)}.
   */
  public static MedicalDataRemoteRepository provideInstance(AppModule module,
      ApiController apiController, MedicalDataControllerApi medicalDataApi, UserControllerApi userApi,
      AuthenticationService authenticationService, MedicalDataMapper medicalDataMapper,
      MedicalDataUpdateMapper medicalDataUpdateMapper) {
    // The module result is checked for null, which turns a missing repository into a
    // NullPointerException with this message.
    return checkNotNull(module.provideMedicalDataSyncAdapter(apiController, medicalDataApi, userApi, authenticationService, medicalDataMapper, medicalDataUpdateMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No result is stored, so two get calls give two module calls.
   */
  @Override
  public MedicalDataRemoteRepository get() {
    return proxyProvide(module, syncDatabaseProvider, medicalDataApiProvider, userApiProvider, networkStateProvider, medicalDataMapperProvider, medicalDataUpdateMapperProvider);
  }
}
