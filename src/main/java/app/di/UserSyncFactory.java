/*
 * Builds a ReferralSyncAdapter from an ApiController, a UserControllerApi, a
 * ReferralControllerApi, the AuthenticationService and a ReferralMapper through
 * AppModule.provideReferralSyncAdapter. get() passes the stored providers to provide(), which
 * resolves each one and forwards the objects to proxyProvide(). There the module is called and a
 * null result becomes a NullPointerException. Each get() repeats all five lookups, since only
 * providers are stored.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.api.client.ReferralControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;

import app.mapper2.ReferralMapper;
import app.remote.ReferralSyncAdapter;

import auth.AuthenticationService;

import javax.inject.Provider;

public final class UserSyncFactory implements Factory<ReferralSyncAdapter> {
  private final AppModule module;

  /**
   * Resolved first; a failure here prevents the other four lookups.
   */
  private final Provider<ApiController> apiControllerProvider;

  /**
   * Client passed as the module's second argument.
   */
  private final Provider<UserControllerApi> userControllerApiProvider;

  /**
   * Client passed as the third argument.
   */
  private final Provider<ReferralControllerApi> referralControllerApiProvider;

  /**
   * Resolved fourth, so the adapter gets whichever AuthenticationService the provider returns when
   * get() runs.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Mapper resolved last, the fifth module argument.
   */
  private final Provider<ReferralMapper> referralMapperProvider;

  /**
   * Only records references; no provider is called and no argument is null-checked here.
   */
  public UserSyncFactory(AppModule module, Provider<ApiController> apiControllerProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ReferralControllerApi> referralControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ReferralMapper> referralMapperProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.userControllerApiProvider = userControllerApiProvider;
    this.referralControllerApiProvider = referralControllerApiProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.referralMapperProvider = referralMapperProvider;
  }

  @Override
  public ReferralSyncAdapter get() {
    return provide(module, apiControllerProvider, userControllerApiProvider, referralControllerApiProvider, authenticationServiceProvider, referralMapperProvider);
  }

  public static UserSyncFactory create(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ReferralControllerApi> referralControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ReferralMapper> referralMapperProvider) {
    return new UserSyncFactory(module, apiControllerProvider, userControllerApiProvider, referralControllerApiProvider, authenticationServiceProvider, referralMapperProvider);
  }

  public static ReferralSyncAdapter provide(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ReferralControllerApi> referralControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ReferralMapper> referralMapperProvider) {
    // Left-to-right evaluation queries ApiController, UserControllerApi, ReferralControllerApi,
    // AuthenticationService and ReferralMapper in that order, matching the module method's
    // parameter list.
    return proxyProvide(module, apiControllerProvider.get(), userControllerApiProvider.get(), referralControllerApiProvider.get(), authenticationServiceProvider.get(), referralMapperProvider.get());
  }

  public static ReferralSyncAdapter proxyProvide(AppModule instance, ApiController apiController,
      UserControllerApi userControllerApi, ReferralControllerApi referralControllerApi,
      AuthenticationService authenticationService, ReferralMapper referralMapper) {
    // A null ReferralSyncAdapter from the module is turned into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideReferralSyncAdapter(apiController, userControllerApi, referralControllerApi, authenticationService, referralMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
