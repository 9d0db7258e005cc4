/*
 * Supplies an ApplicationSyncService built by AppModule.provideApplicationSyncService from an
 * AuthenticationService, an ApiController and an AppStartupTracker. Each get() reads the three
 * providers, calls the module with their values and checks the result for null. No instance is
 * cached, so the module runs on every get().
 */
package app.di;

import at.dalvinix.dal.sync.ApplicationSyncService;
import at.dalvinix.dal.sync.ApiController;
import app.remote.AppStartupTracker;
import auth.AuthenticationService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncServiceFactory implements Factory<ApplicationSyncService> {
  private final AppModule module;

  /**
   * dataSourceProvider supplies the AuthenticationService and helperProvider supplies the
   * AppStartupTracker.
   */
  private final Provider<AuthenticationService> dataSourceProvider;

  private final Provider<ApiController> syncContextProvider;

  private final Provider<AppStartupTracker> helperProvider;

  public SyncServiceFactory(AppModule module, Provider<AuthenticationService> dataSourceProvider,
      Provider<ApiController> syncContextProvider, Provider<AppStartupTracker> helperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.syncContextProvider = syncContextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ApplicationSyncService get() {
    return provideFromProviders(module, dataSourceProvider, syncContextProvider, helperProvider);
  }

  /**
   * Only constructs the factory; no provider is read here.
   */
  public static SyncServiceFactory create(AppModule module,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<ApiController> syncContextProvider, Provider<AppStartupTracker> helperProvider) {
    return new SyncServiceFactory(module, dataSourceProvider, syncContextProvider, helperProvider);
  }

  public static ApplicationSyncService provideFromProviders(AppModule instance,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<ApiController> syncContextProvider, Provider<AppStartupTracker> helperProvider) {
    // Providers are read left to right, dataSource first and helper last. If one throws, the later
    // ones and the module are not reached.
    return provideNonNull(instance, dataSourceProvider.get(), syncContextProvider.get(), helperProvider.get());
  }

  public static ApplicationSyncService provideNonNull(AppModule instance,
      AuthenticationService dataSource, ApiController syncContext, AppStartupTracker helper) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationSyncService(dataSource, syncContext, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
