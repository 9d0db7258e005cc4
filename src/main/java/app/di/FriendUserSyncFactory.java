/*
 * Supplies a FriendUserSync assembled by AppModule.provideUserFriendSyncAdapter from an
 * ApiController, an AuthenticationService, a UserFriendControllerApi and a FriendUserMapper. get()
 * passes the four stored providers to provide, which resolves each once and forwards the values to
 * proxyProvide. The module builds the object, and a null result raises NullPointerException. The
 * class holds no built instance, so each get() repeats the whole chain.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import auth.AuthenticationService;
import app.mapper2.FriendUserMapper;
import app.remote.FriendUserSync;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.dal.sync.ApiController;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendUserSyncFactory implements Factory<FriendUserSync> {
  private final AppModule component;

  private final Provider<ApiController> apiController;

  private final Provider<AuthenticationService> authenticationService;

  /**
   * Supplies the UserFriendControllerApi client, which is passed third to the module.
   */
  private final Provider<UserFriendControllerApi> userFriendApi;

  private final Provider<FriendUserMapper> friendUserMapper;

  public FriendUserSyncFactory(AppModule component, Provider<ApiController> apiController,
      Provider<AuthenticationService> authenticationService, Provider<UserFriendControllerApi> userFriendApi,
      Provider<FriendUserMapper> friendUserMapper) {
    this.component = component;
    this.apiController = apiController;
    this.authenticationService = authenticationService;
    this.userFriendApi = userFriendApi;
    this.friendUserMapper = friendUserMapper;
  }

  public static FriendUserSyncFactory create(AppModule component, Provider<ApiController> apiController,
      Provider<AuthenticationService> authenticationService, Provider<UserFriendControllerApi> userFriendApi,
      Provider<FriendUserMapper> friendUserMapper) {
    return new FriendUserSyncFactory(component, apiController, authenticationService, userFriendApi, friendUserMapper);
  }

  public static FriendUserSync provide(AppModule component, Provider<ApiController> apiController,
      Provider<AuthenticationService> authenticationService, Provider<UserFriendControllerApi> userFriendApi,
      Provider<FriendUserMapper> friendUserMapper) {
    // Providers resolve in this order: API controller, authentication service, friend API, friend
    // user mapper. If one throws, the later ones and the module are skipped.
    return proxyProvide(component, apiController.get(), authenticationService.get(), userFriendApi.get(), friendUserMapper.get());
  }

  public static FriendUserSync proxyProvide(AppModule instance, ApiController apiController,
      AuthenticationService authenticationService, UserFriendControllerApi userFriendApi,
      FriendUserMapper friendUserMapper) {
    // The four values go to the module exactly as resolved; any check on them is the module's
    // concern, and this line only checks the result for null.
    return checkNotNull(instance.provideUserFriendSyncAdapter(apiController, authenticationService, userFriendApi, friendUserMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendUserSync get() {
    return provide(component, apiController, authenticationService, userFriendApi, friendUserMapper);
  }
}
