/*
 * Builds FriendRequestSyncService objects from four dependencies: an ApiController, a
 * FriendRequestRemoteRepository, a FriendRequestRepository and a PublicUserRepository. get()
 * passes the stored providers to provideInstance, which resolves them in that order and calls
 * proxyProvide. There, AppModule.provideFriendRequestSyncService creates the service and a null
 * result is rejected. Nothing is stored between calls.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.FriendRequestRepository;
import app.model.PublicUserRepository;
import app.remote.FriendRequestRemoteRepository;

public final class TourSyncFactory implements Factory<FriendRequestSyncService> {
  private final AppModule module;

  /**
   * Supplies the ApiController, the first module argument.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the FriendRequestRemoteRepository, the type SyncTaskFactory builds, passed second.
   */
  private final Provider<FriendRequestRemoteRepository> recordProvider;

  /**
   * Supplies the FriendRequestRepository, the third module argument.
   */
  private final Provider<FriendRequestRepository> filterProvider;

  /**
   * Supplies the PublicUserRepository, the last module argument.
   */
  private final Provider<PublicUserRepository> routeProvider;

  public TourSyncFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<FriendRequestRemoteRepository> recordProvider,
      Provider<FriendRequestRepository> filterProvider,
      Provider<PublicUserRepository> routeProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.recordProvider = recordProvider;
    this.filterProvider = filterProvider;
    this.routeProvider = routeProvider;
  }

  public static TourSyncFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<FriendRequestRemoteRepository> recordProvider,
      Provider<FriendRequestRepository> filterProvider,
      Provider<PublicUserRepository> routeProvider) {
    return new TourSyncFactory(module, syncManagerProvider, recordProvider, filterProvider, routeProvider);
  }

  public static FriendRequestSyncService provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<FriendRequestRemoteRepository> recordProvider,
      Provider<FriendRequestRepository> filterProvider,
      Provider<PublicUserRepository> routeProvider) {
    // Providers resolve left to right before the module runs. Any exception from them aborts the
    // build, and later providers are not touched.
    return proxyProvide(module, syncManagerProvider.get(), recordProvider.get(), filterProvider.get(), routeProvider.get());
  }

  public static FriendRequestSyncService proxyProvide(AppModule instance,
      ApiController apiController, FriendRequestRemoteRepository friendRequestRemoteRepository,
      FriendRequestRepository friendRequestRepository, PublicUserRepository publicUserRepository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFriendRequestSyncService(apiController, friendRequestRemoteRepository, friendRequestRepository, publicUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestSyncService get() {
    return provideInstance(this.module, this.syncManagerProvider, this.recordProvider, this.filterProvider, this.routeProvider);}
}
