/*
 * Produces a UserFriendSyncService for Dagger from AppModule.provideUserFriendSyncService, which
 * is given an ApiController, a FriendUserSync, a FriendUserRepository and a
 * TourStatisticSyncService. get() passes the stored providers to provideInstance, which calls
 * get() on each in that order and hands the values to proxyProvideUserFriendSyncService for the
 * null check. The class holds only its module and providers, so each get() asks the module again.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.TourStatisticSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;

import app.model.FriendUserRepository;
import app.remote.FriendUserSync;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncProvidesFactory implements Factory<UserFriendSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncProvider;

  private final Provider<FriendUserSync> versionProvider;

  /**
   * Supplies the FriendUserRepository argument; as with the other fields, the type, not the name,
   * tells what the provider yields.
   */
  private final Provider<FriendUserRepository> clockProvider;

  private final Provider<TourStatisticSyncService> queueProvider;

  public SyncProvidesFactory(AppModule module, Provider<ApiController> syncProvider,
      Provider<FriendUserSync> versionProvider, Provider<FriendUserRepository> clockProvider,
      Provider<TourStatisticSyncService> queueProvider) {
    this.module = module;
    this.syncProvider = syncProvider;
    this.versionProvider = versionProvider;
    this.clockProvider = clockProvider;
    this.queueProvider = queueProvider;
  }

  public static SyncProvidesFactory create(AppModule module,
      Provider<ApiController> syncProvider, Provider<FriendUserSync> versionProvider,
      Provider<FriendUserRepository> clockProvider, Provider<TourStatisticSyncService> queueProvider) {
    return new SyncProvidesFactory(module, syncProvider, versionProvider, clockProvider, queueProvider);
  }

  public static UserFriendSyncService proxyProvideUserFriendSyncService(AppModule instance,
      ApiController apiController, FriendUserSync versioner,
      FriendUserRepository repository, TourStatisticSyncService statisticService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(instance.provideUserFriendSyncService(apiController, versioner, repository, statisticService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserFriendSyncService get() {
    return provideInstance(module, syncProvider, versionProvider, clockProvider, queueProvider);
  }

  public static UserFriendSyncService provideInstance(AppModule module,
      Provider<ApiController> syncProvider, Provider<FriendUserSync> versionProvider,
      Provider<FriendUserRepository> clockProvider, Provider<TourStatisticSyncService> queueProvider) {
    // The providers are resolved left to right with one get() each, and all four values exist
    // before the module method runs.
    return proxyProvideUserFriendSyncService(module, syncProvider.get(), versionProvider.get(), clockProvider.get(), queueProvider.get());
  }

}
