/*
 * Supplies a UserSearchService built by AppModule.provideUserSearchService from four collaborators
 * taken from injected providers. Each get() resolves the providers, passes their values to the
 * module method and checks the result for null. Nothing is cached here, so every get() calls the
 * module again.
 */
package app.di;

import app.service.UserSearchService;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.api.client.UserControllerApi;
import auth.AuthenticationService;
import app.mapper2.PublicUserMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSyncFactory implements Factory<UserSearchService> {
  private final AppModule module;

  /**
   * Providers are stored instead of values, so no dependency is resolved while the factory is
   * built, only when get() runs.
   */
  private final Provider<ApiController> syncContextProvider;

  private final Provider<UserControllerApi> userApiProvider;

  private final Provider<AuthenticationService> dataSourceProvider;

  private final Provider<PublicUserMapper> accountProvider;

  public AccountSyncFactory(AppModule module, Provider<ApiController> syncContextProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<PublicUserMapper> accountProvider) {
    this.module = module;
    this.syncContextProvider = syncContextProvider;
    this.userApiProvider = userApiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public UserSearchService get() {
    return provideFromProviders(module, syncContextProvider, userApiProvider, dataSourceProvider, accountProvider);
  }

  /**
   * Only wraps the arguments in a new factory; no provider is called here.
   */
  public static AccountSyncFactory create(AppModule module,
      Provider<ApiController> syncContextProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<PublicUserMapper> accountProvider) {
    return new AccountSyncFactory(module, syncContextProvider, userApiProvider, dataSourceProvider, accountProvider);
  }

  public static UserSearchService provideFromProviders(AppModule instance,
      Provider<ApiController> syncContextProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> dataSourceProvider,
      Provider<PublicUserMapper> accountProvider) {
    // Arguments are evaluated left to right, so syncContext, userApi, dataSource and account are
    // fetched in that order. An exception from any of them stops the call before the module runs.
    return provideNonNull(instance, syncContextProvider.get(), userApiProvider.get(), dataSourceProvider.get(), accountProvider.get());
  }

  public static UserSearchService provideNonNull(AppModule instance, ApiController syncContext,
      UserControllerApi userApi, AuthenticationService dataSource, PublicUserMapper account) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserSearchService(syncContext, userApi, dataSource, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
