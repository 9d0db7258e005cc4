/*
 * Builds an EmergencyConfigRemoteRepository from six collaborators: the ApiController, the
 * AuthenticationService, the user and emergency-config controller APIs, and two emergency-config
 * mappers. Each get() resolves all six providers in their declared order and forwards the values
 * to AppModule.provideEmergencyConfigSyncAdapter through the static
 * provideEmergencyConfigSyncAdapter. The static provideFromProviders does the same work without a
 * factory instance, and create mirrors the constructor. No value is cached here, so every call
 * pulls fresh results from the providers and the module.
 */
package app.di;

import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;

import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;

import auth.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.EmergencyConfigRemoteRepository;

public final class EmergencyConfigSyncFactory implements Factory<EmergencyConfigRemoteRepository> {
  /**
   * Module whose provideEmergencyConfigSyncAdapter method actually builds the repository.
   */
  private final AppModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserControllerApi> userControllerApiProvider;

  private final Provider<EmergencyConfigControllerApi> emergencyConfigControllerApiProvider;

  private final Provider<EmergencyConfigMapper> emergencyConfigMapperProvider;

  private final Provider<EmergencyConfigUpdateMapper> emergencyConfigUpdateMapperProvider;

  /**
   * The constructor stores the providers as given and does not call them until get(), so building
   * the factory creates none of the six dependencies.
   */
  public EmergencyConfigSyncFactory(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<EmergencyConfigControllerApi> emergencyConfigControllerApiProvider,
      Provider<EmergencyConfigMapper> emergencyConfigMapperProvider,
      Provider<EmergencyConfigUpdateMapper> emergencyConfigUpdateMapperProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userControllerApiProvider = userControllerApiProvider;
    this.emergencyConfigControllerApiProvider = emergencyConfigControllerApiProvider;
    this.emergencyConfigMapperProvider = emergencyConfigMapperProvider;
    this.emergencyConfigUpdateMapperProvider = emergencyConfigUpdateMapperProvider;
  }

  @Override
  public EmergencyConfigRemoteRepository get() {
    // Java evaluates the six get() calls left to right, so the ApiController is resolved first and
    // the update mapper last. If a provider throws, the chain stops before the later ones run.
    return provideEmergencyConfigSyncAdapter(module, apiControllerProvider.get(), authenticationServiceProvider.get(), userControllerApiProvider.get(), emergencyConfigControllerApiProvider.get(), emergencyConfigMapperProvider.get(), emergencyConfigUpdateMapperProvider.get());
  }

  public static EmergencyConfigSyncFactory create(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<EmergencyConfigControllerApi> emergencyConfigControllerApiProvider,
      Provider<EmergencyConfigMapper> emergencyConfigMapperProvider,
      Provider<EmergencyConfigUpdateMapper> emergencyConfigUpdateMapperProvider) {
    // create is a plain constructor call and adds no caching or scoping of its own.
    return new EmergencyConfigSyncFactory(module, apiControllerProvider, authenticationServiceProvider, userControllerApiProvider, emergencyConfigControllerApiProvider, emergencyConfigMapperProvider, emergencyConfigUpdateMapperProvider);
  }

  public static EmergencyConfigRemoteRepository provideFromProviders(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<EmergencyConfigControllerApi> emergencyConfigControllerApiProvider,
      Provider<EmergencyConfigMapper> emergencyConfigMapperProvider,
      Provider<EmergencyConfigUpdateMapper> emergencyConfigUpdateMapperProvider) {
    // Performs the same resolution as get(), for callers that hold the providers but not a
    // factory.
    return provideEmergencyConfigSyncAdapter(module, apiControllerProvider.get(), authenticationServiceProvider.get(), userControllerApiProvider.get(), emergencyConfigControllerApiProvider.get(), emergencyConfigMapperProvider.get(), emergencyConfigUpdateMapperProvider.get());
  }

  public static EmergencyConfigRemoteRepository provideEmergencyConfigSyncAdapter(AppModule instance,
      ApiController apiController, AuthenticationService authenticationService,
      UserControllerApi userControllerApi,
      EmergencyConfigControllerApi emergencyConfigControllerApi,
      EmergencyConfigMapper emergencyConfigMapper,
      EmergencyConfigUpdateMapper emergencyConfigUpdateMapper) {
    // The module's result is checked here: a null repository becomes a NullPointerException with
    // this message instead of spreading into the graph.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigSyncAdapter(apiController, authenticationService, userControllerApi, emergencyConfigControllerApi, emergencyConfigMapper, emergencyConfigUpdateMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
