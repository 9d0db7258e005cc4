/*
 * Supplies a FriendsRepository from AppModule.provideUserFriendService, which needs eight
 * collaborators held here as providers. get() hands all eight to the static provide, which
 * resolves each one once per call and passes the results to proxyProvide. The module builds the
 * repository, and a null result becomes NullPointerException. No built repository is kept, so each
 * get() resolves every provider and calls the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import auth.AuthenticationService;
import app.core.RemoteConfigService;
import app.mapper2.PublicUserMapper;
import app.model.FriendUserRepository;
import app.service.AppSettingsManager;
import app.service.FriendsRepository;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.dal.sync.ApiController;
import analytics.FirebaseHelper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendsRepositoryFactory implements Factory<FriendsRepository> {
  /**
   * The module that builds the repository; it is set once in the constructor and only read
   * afterwards.
   */
  private final AppModule component;

  private final Provider<AppSettingsManager> appSettingsManager;

  private final Provider<RemoteConfigService> remoteConfigService;

  /**
   * Passed third to the module. Because it is a repository in its own right, building a
   * FriendsRepository first obtains one of these through this provider on every get().
   */
  private final Provider<FriendUserRepository> friendUserRepository;

  private final Provider<ApiController> apiController;

  private final Provider<AuthenticationService> authenticationService;

  private final Provider<UserFriendControllerApi> userFriendApi;

  private final Provider<PublicUserMapper> publicUserMapper;

  private final Provider<FirebaseHelper> firebaseHelper;

  /**
   * The constructor only stores the module and the eight providers. Nothing is resolved until
   * get() or provide runs, so no dependency value is requested while the factory is being built.
   */
  public FriendsRepositoryFactory(AppModule component, Provider<AppSettingsManager> appSettingsManager,
      Provider<RemoteConfigService> remoteConfigService, Provider<FriendUserRepository> friendUserRepository,
      Provider<ApiController> apiController, Provider<AuthenticationService> authenticationService,
      Provider<UserFriendControllerApi> userFriendApi, Provider<PublicUserMapper> publicUserMapper,
      Provider<FirebaseHelper> firebaseHelper) {
    this.component = component;
    this.appSettingsManager = appSettingsManager;
    this.remoteConfigService = remoteConfigService;
    this.friendUserRepository = friendUserRepository;
    this.apiController = apiController;
    this.authenticationService = authenticationService;
    this.userFriendApi = userFriendApi;
    this.publicUserMapper = publicUserMapper;
    this.firebaseHelper = firebaseHelper;
  }

  public static FriendsRepositoryFactory create(AppModule component,
      Provider<AppSettingsManager> appSettingsManager, Provider<RemoteConfigService> remoteConfigService,
      Provider<FriendUserRepository> friendUserRepository, Provider<ApiController> apiController,
      Provider<AuthenticationService> authenticationService,
      Provider<UserFriendControllerApi> userFriendApi, Provider<PublicUserMapper> publicUserMapper,
      Provider<FirebaseHelper> firebaseHelper) {
    return new FriendsRepositoryFactory(component, appSettingsManager, remoteConfigService, friendUserRepository, apiController, authenticationService, userFriendApi, publicUserMapper, firebaseHelper);
  }

  public static FriendsRepository provide(AppModule component,
      Provider<AppSettingsManager> appSettingsManager, Provider<RemoteConfigService> remoteConfigService,
      Provider<FriendUserRepository> friendUserRepository, Provider<ApiController> apiController,
      Provider<AuthenticationService> authenticationService,
      Provider<UserFriendControllerApi> userFriendApi, Provider<PublicUserMapper> publicUserMapper,
      Provider<FirebaseHelper> firebaseHelper) {
    // Resolution follows argument order, from app settings through the Firebase helper. If, say,
    // the fifth provider (authentication) throws, the last three are never asked and the module is
    // not called.
    return proxyProvide(component, appSettingsManager.get(), remoteConfigService.get(), friendUserRepository.get(), apiController.get(), authenticationService.get(), userFriendApi.get(), publicUserMapper.get(), firebaseHelper.get());
  }

  public static FriendsRepository proxyProvide(AppModule instance,
      AppSettingsManager appSettingsManager, RemoteConfigService remoteConfigService,
      FriendUserRepository friendUserRepository, ApiController apiController,
      AuthenticationService authenticationService, UserFriendControllerApi userFriendApi,
      PublicUserMapper publicUserMapper, FirebaseHelper firebaseHelper) {
    // The eight values go to the module as resolved; this line only adds the null check on the
    // returned repository.
    return checkNotNull(instance.provideUserFriendService(appSettingsManager, remoteConfigService, friendUserRepository, apiController, authenticationService, userFriendApi, publicUserMapper, firebaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendsRepository get() {
    return provide(component, appSettingsManager, remoteConfigService, friendUserRepository, apiController, authenticationService, userFriendApi, publicUserMapper, firebaseHelper);
  }
}
