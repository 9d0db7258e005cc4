/*
 * Creates FriendRequestRemoteRepository objects by passing four dependencies to
 * AppModule.provideFriendRequestSyncAdapter: an ApiController, an AuthenticationService, a
 * UserFriendControllerApi and a FriendRequestMapper. get() forwards the stored providers to
 * provideInstance, which resolves each one in constructor order and calls proxyProvide. There the
 * module builds the repository and a null result is rejected. No instance is kept, so sharing is
 * decided by the module or by whatever wraps this factory.
 */
package app.di;

import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.dal.sync.ApiController;
import auth.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper2.FriendRequestMapper;
import app.remote.FriendRequestRemoteRepository;

public final class SyncTaskFactory implements Factory<FriendRequestRemoteRepository> {
  private final AppModule module;

  /**
   * Supplies the ApiController, the first argument to the module method.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the AuthenticationService, passed second.
   */
  private final Provider<AuthenticationService> settingsProvider;

  /**
   * Supplies the UserFriendControllerApi client, passed third.
   */
  private final Provider<UserFriendControllerApi> apiProvider;

  /**
   * Yields the FriendRequestMapper, passed as the last module argument.
   */
  private final Provider<FriendRequestMapper> repositoryProvider;

  public SyncTaskFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserFriendControllerApi> apiProvider,
      Provider<FriendRequestMapper> repositoryProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncTaskFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserFriendControllerApi> apiProvider,
      Provider<FriendRequestMapper> repositoryProvider) {
    return new SyncTaskFactory(module, syncManagerProvider, settingsProvider, apiProvider, repositoryProvider);
  }

  public static FriendRequestRemoteRepository provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserFriendControllerApi> apiProvider,
      Provider<FriendRequestMapper> repositoryProvider) {
    // Providers are resolved left to right. An exception from any of them stops the build before
    // the module is called.
    return proxyProvide(module, syncManagerProvider.get(), settingsProvider.get(), apiProvider.get(), repositoryProvider.get());
  }

  public static FriendRequestRemoteRepository proxyProvide(AppModule instance,
      ApiController apiController, AuthenticationService authenticationService,
      UserFriendControllerApi api, FriendRequestMapper friendRequestMapper) {
    // The module method returns the FriendRequestRemoteRepository binding. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideFriendRequestSyncAdapter(apiController, authenticationService, api, friendRequestMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestRemoteRepository get() {
    return provideInstance(this.module, this.syncManagerProvider, this.settingsProvider, this.apiProvider, this.repositoryProvider);}
}
