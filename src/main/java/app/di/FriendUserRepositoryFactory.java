/*
 * Supplies a FriendUserRepository by passing a UserFriendModelMapper to
 * AppModule.provideUserFriendRepository. get() hands the stored provider to provide, which
 * resolves it once and calls proxyProvide. A null result from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.model.FriendUserRepository;
import at.dalvinix.model.mapper.UserFriendModelMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendUserRepositoryFactory implements Factory<FriendUserRepository> {
  private final AppModule component;

  /**
   * Resolved on every get(); the class keeps neither the mapper nor the repository between calls.
   */
  private final Provider<UserFriendModelMapper> userFriendModelMapper;

  public FriendUserRepositoryFactory(AppModule component,
      Provider<UserFriendModelMapper> userFriendModelMapper) {
    this.component = component;
    this.userFriendModelMapper = userFriendModelMapper;
  }

  public static FriendUserRepositoryFactory create(AppModule component,
      Provider<UserFriendModelMapper> userFriendModelMapper) {
    return new FriendUserRepositoryFactory(component, userFriendModelMapper);
  }

  public static FriendUserRepository provide(AppModule component,
      Provider<UserFriendModelMapper> userFriendModelMapper) {
    return proxyProvide(component, userFriendModelMapper.get());
  }

  public static FriendUserRepository proxyProvide(AppModule instance,
      UserFriendModelMapper userFriendModelMapper) {
    // If the mapper provider throws in provide, this module call is never reached.
    return checkNotNull(instance.provideUserFriendRepository(userFriendModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendUserRepository get() {
    return provide(component, userFriendModelMapper);
  }
}
