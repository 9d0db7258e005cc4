/*
 * Creates UserRemoteRepository objects from seven dependencies: an ApiController, a
 * UserControllerApi, an AuthenticationService and the mappers UserMapper, UserUpdateMapper,
 * SubscriptionInfoMapper and EmergencyMapper. get() hands all stored providers to provideInstance,
 * which resolves them in declaration order and calls proxyProvide. There,
 * AppModule.provideUserSyncAdapter builds the repository and a null result raises
 * NullPointerException. Nothing is cached, so each get() runs the whole chain again.
 */
package app.di;

import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import auth.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper2.EmergencyMapper;
import app.mapper2.SubscriptionInfoMapper;
import app.mapper2.UserMapper;
import app.mapper2.UserUpdateMapper;
import app.remote.UserRemoteRepository;

public final class UserAccountFactory implements Factory<UserRemoteRepository> {
  private final AppModule module;

  /**
   * Supplies the ApiController, passed first to the module.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the UserControllerApi client, passed second.
   */
  private final Provider<UserControllerApi> userApiProvider;

  /**
   * Supplies the AuthenticationService, passed third.
   */
  private final Provider<AuthenticationService> settingsProvider;

  /**
   * Supplies the UserMapper, passed fourth.
   */
  private final Provider<UserMapper> profileProvider;

  /**
   * Supplies the UserUpdateMapper, passed fifth.
   */
  private final Provider<UserUpdateMapper> preferencesProvider;

  /**
   * Supplies the SubscriptionInfoMapper, passed sixth.
   */
  private final Provider<SubscriptionInfoMapper> sessionProvider;

  /**
   * Supplies the EmergencyMapper, the last module argument.
   */
  private final Provider<EmergencyMapper> cacheProvider;

  public UserAccountFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> settingsProvider, Provider<UserMapper> profileProvider,
      Provider<UserUpdateMapper> preferencesProvider,
      Provider<SubscriptionInfoMapper> sessionProvider, Provider<EmergencyMapper> cacheProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.userApiProvider = userApiProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
  }

  public static UserAccountFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> settingsProvider, Provider<UserMapper> profileProvider,
      Provider<UserUpdateMapper> preferencesProvider,
      Provider<SubscriptionInfoMapper> sessionProvider, Provider<EmergencyMapper> cacheProvider) {
    return new UserAccountFactory(module, syncManagerProvider, userApiProvider, settingsProvider, profileProvider, preferencesProvider, sessionProvider, cacheProvider);
  }

  public static UserRemoteRepository provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AuthenticationService> settingsProvider, Provider<UserMapper> profileProvider,
      Provider<UserUpdateMapper> preferencesProvider,
      Provider<SubscriptionInfoMapper> sessionProvider, Provider<EmergencyMapper> cacheProvider) {
    // Each of the seven providers is resolved left to right before the module method runs. If one
    // throws, no repository is built and the providers after it are not touched.
    return proxyProvide(module, syncManagerProvider.get(), userApiProvider.get(), settingsProvider.get(), profileProvider.get(), preferencesProvider.get(), sessionProvider.get(), cacheProvider.get());
  }

  public static UserRemoteRepository proxyProvide(AppModule instance,
      ApiController apiController, UserControllerApi api,
      AuthenticationService authenticationService, UserMapper userMapper,
      UserUpdateMapper userUpdateMapper, SubscriptionInfoMapper subscriptionInfoMapper,
      EmergencyMapper emergencyMapper) {
    // Every parameter type here differs, so the compiler catches any argument reordering that no
    // longer matches provideUserSyncAdapter. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserSyncAdapter(apiController, api, authenticationService, userMapper, userUpdateMapper, subscriptionInfoMapper, emergencyMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRemoteRepository get() {
    return provideInstance(this.module, this.syncManagerProvider, this.userApiProvider, this.settingsProvider, this.profileProvider, this.preferencesProvider, this.sessionProvider, this.cacheProvider);}
}
