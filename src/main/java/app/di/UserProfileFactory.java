/*
 * Creates TourStatisticRemoteRepository objects from an ApiController, an AuthenticationService, a
 * UserControllerApi and a TourStatisticMapper. get() forwards its providers to provideInstance,
 * which resolves them in that order and calls proxyProvide. There,
 * AppModule.provideTourStatisticSyncAdapter builds the repository and checkNotNull rejects null.
 * The UserControllerApi type is also a dependency of UserAccountFactory, and no instance is stored
 * between calls.
 */
package app.di;

import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import auth.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper2.TourStatisticMapper;
import app.remote.TourStatisticRemoteRepository;

public final class UserProfileFactory implements Factory<TourStatisticRemoteRepository> {
  private final AppModule module;

  /**
   * Supplies the ApiController, passed first.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the AuthenticationService, passed second.
   */
  private final Provider<AuthenticationService> settingsProvider;

  /**
   * Supplies the UserControllerApi client, passed third.
   */
  private final Provider<UserControllerApi> userApiProvider;

  /**
   * Supplies the TourStatisticMapper, passed last.
   */
  private final Provider<TourStatisticMapper> friendProvider;

  public UserProfileFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<TourStatisticMapper> friendProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.settingsProvider = settingsProvider;
    this.userApiProvider = userApiProvider;
    this.friendProvider = friendProvider;
  }

  public static UserProfileFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<TourStatisticMapper> friendProvider) {
    return new UserProfileFactory(module, syncManagerProvider, settingsProvider, userApiProvider, friendProvider);
  }

  public static TourStatisticRemoteRepository provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<AuthenticationService> settingsProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<TourStatisticMapper> friendProvider) {
    // Providers resolve left to right. An exception in one stops construction before the module is
    // reached.
    return proxyProvide(module, syncManagerProvider.get(), settingsProvider.get(), userApiProvider.get(), friendProvider.get());
  }

  public static TourStatisticRemoteRepository proxyProvide(AppModule instance,
      ApiController apiController, AuthenticationService authenticationService,
      UserControllerApi api, TourStatisticMapper tourStatisticMapper) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTourStatisticSyncAdapter(apiController, authenticationService, api, tourStatisticMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatisticRemoteRepository get() {
    return provideInstance(this.module, this.syncManagerProvider, this.settingsProvider, this.userApiProvider, this.friendProvider);}
}
