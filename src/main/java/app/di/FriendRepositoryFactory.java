/*
 * Assembles a FriendRequestManager by passing five inputs to
 * AppModule.provideFriendRequestService: an ApiController, a UserFriendControllerApi, an
 * AuthenticationService, a FirebaseHelper and a FriendRequestRepository. get resolves every
 * provider again on each call and calls the module once per call. The repository input can come
 * from FriendRequestRepositoryFactory, which in turn can take FriendRequestMapperFactory, so this
 * factory can end a chain that starts from a PublicUserModelMapper.
 */
package app.di;

import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.dal.sync.ApiController;
import app.model.FriendRequestRepository;
import app.service.FriendRequestManager;
import analytics.FirebaseHelper;

import auth.AuthenticationService;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class FriendRepositoryFactory implements Factory<FriendRequestManager> {
  private final AppModule module;

  /**
   * Supplies the ApiController, the first argument to the module.
   */
  private final Provider<ApiController> syncDatabaseProvider;

  /**
   * Supplies the UserFriendControllerApi, passed second.
   */
  private final Provider<UserFriendControllerApi> friendApiProvider;

  /**
   * Supplies the AuthenticationService, passed third.
   */
  private final Provider<AuthenticationService> networkStateProvider;

  /**
   * Supplies the FirebaseHelper, passed fourth.
   */
  private final Provider<FirebaseHelper> syncSessionProvider;

  private final Provider<FriendRequestRepository> friendRequestProvider;

  public FriendRepositoryFactory(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<UserFriendControllerApi> friendApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<FirebaseHelper> syncSessionProvider,
      Provider<FriendRequestRepository> friendRequestProvider) {
    this.module = module;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.friendApiProvider = friendApiProvider;
    this.networkStateProvider = networkStateProvider;
    this.syncSessionProvider = syncSessionProvider;
    this.friendRequestProvider = friendRequestProvider;
  }

  public static FriendRepositoryFactory create(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<UserFriendControllerApi> friendApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<FirebaseHelper> syncSessionProvider,
      Provider<FriendRequestRepository> friendRequestProvider) {
    return new FriendRepositoryFactory(module, syncDatabaseProvider, friendApiProvider, networkStateProvider, syncSessionProvider, friendRequestProvider);
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestService(ApiController, UserFriendControllerApi, AuthenticationService, FirebaseHelper, FriendRequestRepository)}.
   */
  public static FriendRequestManager proxyProvide(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<UserFriendControllerApi> friendApiProvider,
      Provider<AuthenticationService> networkStateProvider,
      Provider<FirebaseHelper> syncSessionProvider,
      Provider<FriendRequestRepository> friendRequestProvider) {
    // All five providers are asked in argument order before the module runs. A failure in any
    // provider stops construction before provideFriendRequestService is reached.
    return provideInstance(module, syncDatabaseProvider.get(), friendApiProvider.get(), networkStateProvider.get(), syncSessionProvider.get(), friendRequestProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestService(ApiController, UserFriendControllerApi, AuthenticationService, FirebaseHelper, FriendRequestRepository)}.
   */
  public static FriendRequestManager provideInstance(AppModule module, ApiController apiController,
      UserFriendControllerApi friendApi, AuthenticationService authenticationService,
      FirebaseHelper firebaseHelper, FriendRequestRepository friendRequestRepository) {
    // The module result is checked for null, and a null turns into a NullPointerException with
    // this message.
    return checkNotNull(module.provideFriendRequestService(apiController, friendApi, authenticationService, firebaseHelper, friendRequestRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is stored between calls, so two get calls mean two module calls. Any sharing comes
   * from the module or the providers.
   */
  @Override
  public FriendRequestManager get() {
    return proxyProvide(module, syncDatabaseProvider, friendApiProvider, networkStateProvider, syncSessionProvider, friendRequestProvider);
  }
}
