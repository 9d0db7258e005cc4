/*
 * Produces a FriendRequestRepository from a FriendRequestModelMapper through
 * AppModule.provideFriendRequestRepository, calling the mapper provider and the module on each
 * get. Its output type matches the repository provider that FriendRepositoryFactory consumes, and
 * its input matches what FriendRequestMapperFactory produces.
 */
package app.di;

import at.dalvinix.model.mapper.FriendRequestModelMapper;
import app.model.FriendRequestRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class FriendRequestRepositoryFactory implements Factory<FriendRequestRepository> {
  private final AppModule module;

  private final Provider<FriendRequestModelMapper> friendRequestMapperProvider;

  public FriendRequestRepositoryFactory(AppModule module,
      Provider<FriendRequestModelMapper> friendRequestMapperProvider) {
    this.module = module;
    this.friendRequestMapperProvider = friendRequestMapperProvider;
  }

  public static FriendRequestRepositoryFactory create(AppModule module,
      Provider<FriendRequestModelMapper> friendRequestMapperProvider) {
    return new FriendRequestRepositoryFactory(module, friendRequestMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestRepository(FriendRequestModelMapper)}.
   */
  public static FriendRequestRepository proxyProvide(AppModule module,
      Provider<FriendRequestModelMapper> friendRequestMapperProvider) {
    // The provider is resolved here, not in the constructor, so the mapper is not needed until the
    // first get or proxyProvide call.
    return provideInstance(module, friendRequestMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideFriendRequestRepository(FriendRequestModelMapper)}.
   */
  public static FriendRequestRepository provideInstance(AppModule module,
      FriendRequestModelMapper friendRequestModelMapper) {
    // A null repository from the module fails here with a NullPointerException.
    return checkNotNull(module.provideFriendRequestRepository(friendRequestModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestRepository get() {
    return proxyProvide(module, friendRequestMapperProvider);
  }
}
