/*
 * Supplies a WrongWayWarningManager built by AppModule.provideWrongWayWarningManager from eight
 * collaborators. Each collaborator is held as a provider and resolved only when get() runs. The
 * values go to the module method in the constructor's order, and the result is checked for null.
 * Nothing is cached here, so every get() resolves all eight providers and calls the module again.
 */
package app.di;

import android.content.Context;

import app.device.WrongWayWarningManager;
import app.service.AppSettingsManager;
import at.dalvinix.api.client.WrongWayDriverControllerApi;
import at.dalvinix.dal.sync.ApiController;
import push.Client;
import auth.AuthenticationService;
import app.util2.NotificationHelper;
import app.core.RemoteConfigService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceLocatorFactory implements Factory<WrongWayWarningManager> {
  private final AppModule module;

  /**
   * authProvider supplies the AppSettingsManager, which is the module's first argument.
   */
  private final Provider<AppSettingsManager> authProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiController> syncContextProvider;

  private final Provider<WrongWayDriverControllerApi> wrongWayApiProvider;

  /**
   * dataSourceProvider supplies the AuthenticationService and preferencesProvider supplies the
   * NotificationHelper.
   */
  private final Provider<AuthenticationService> dataSourceProvider;

  private final Provider<NotificationHelper> preferencesProvider;

  /**
   * loggerProvider supplies the RemoteConfigService, which is the module's last argument.
   */
  private final Provider<RemoteConfigService> loggerProvider;

  public ServiceLocatorFactory(AppModule module, Provider<AppSettingsManager> authProvider,
      Provider<Context> contextProvider, Provider<Client> clientProvider,
      Provider<ApiController> syncContextProvider,
      Provider<WrongWayDriverControllerApi> wrongWayApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<NotificationHelper> preferencesProvider,
      Provider<RemoteConfigService> loggerProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.syncContextProvider = syncContextProvider;
    this.wrongWayApiProvider = wrongWayApiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WrongWayWarningManager get() {
    // Hands the stored module and all eight providers to the static method, which does the
    // resolving.
    return provideFromProviders(module, authProvider, contextProvider, clientProvider, syncContextProvider, wrongWayApiProvider, dataSourceProvider, preferencesProvider, loggerProvider);
  }

  /**
   * Only constructs the factory; no provider is read here.
   */
  public static ServiceLocatorFactory create(AppModule module,
      Provider<AppSettingsManager> authProvider, Provider<Context> contextProvider,
      Provider<Client> clientProvider, Provider<ApiController> syncContextProvider,
      Provider<WrongWayDriverControllerApi> wrongWayApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<NotificationHelper> preferencesProvider,
      Provider<RemoteConfigService> loggerProvider) {
    return new ServiceLocatorFactory(module, authProvider, contextProvider, clientProvider, syncContextProvider, wrongWayApiProvider, dataSourceProvider, preferencesProvider, loggerProvider);
  }

  public static WrongWayWarningManager provideFromProviders(AppModule instance,
      Provider<AppSettingsManager> authProvider, Provider<Context> contextProvider,
      Provider<Client> clientProvider, Provider<ApiController> syncContextProvider,
      Provider<WrongWayDriverControllerApi> wrongWayApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<NotificationHelper> preferencesProvider,
      Provider<RemoteConfigService> loggerProvider) {
    // Providers are read left to right, auth first and logger last. An exception from any of them
    // stops the chain before the later providers or the module are called.
    return provideNonNull(instance, authProvider.get(), contextProvider.get(), clientProvider.get(), syncContextProvider.get(), wrongWayApiProvider.get(), dataSourceProvider.get(), preferencesProvider.get(), loggerProvider.get());
  }

  public static WrongWayWarningManager provideNonNull(AppModule instance,
      AppSettingsManager auth, Context context, Client client, ApiController syncContext,
      WrongWayDriverControllerApi wrongWayApi, AuthenticationService dataSource,
      NotificationHelper preferences, RemoteConfigService logger) {
    // The module receives the eight resolved values in this order; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWrongWayWarningManager(auth, context, client, syncContext, wrongWayApi, dataSource, preferences, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
