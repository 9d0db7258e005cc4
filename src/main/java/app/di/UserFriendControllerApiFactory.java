/*
 * Supplies a UserFriendControllerApi from AppModule.provideUserFriendControllerApi, which takes no
 * arguments. get() forwards to provideInstance and then to proxyProvideUserFriendControllerApi,
 * which throws a NullPointerException with its message if the module returns null. Nothing is
 * stored, so each get() reaches the module again.
 */
package app.di;

import at.dalvinix.api.client.UserFriendControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFriendControllerApiFactory implements Factory<UserFriendControllerApi> {
  private final AppModule module;

  public UserFriendControllerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserFriendControllerApi get() {
    return provideInstance(module);
  }

  public static UserFriendControllerApiFactory create(AppModule module) {
    return new UserFriendControllerApiFactory(module);
  }

  public static UserFriendControllerApi provideInstance(AppModule instance) {
    return proxyProvideUserFriendControllerApi(instance);
  }

  /**
   * Static and argument-free apart from the module, so callers can obtain the client directly
   * without building a factory.
   */
  public static UserFriendControllerApi proxyProvideUserFriendControllerApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserFriendControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
