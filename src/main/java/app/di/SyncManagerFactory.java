/*
 * Builds a BikeSyncService through AppModule.provideBikeSyncService from an ApiController, a
 * BikeRemoteRepository, a BikeRepository and an ImageSyncService. Its remote repository input
 * matches what SyncRepositoryFactory produces and its local repository input matches what
 * BikeModelFactory produces, so this factory can sit on top of both. Each get call resolves all
 * four providers again.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.BikeSyncService;
import at.dalvinix.dal.sync.ImageSyncService;
import app.model.BikeRepository;
import app.remote.BikeRemoteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class SyncManagerFactory implements Factory<BikeSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncDatabaseProvider;

  /**
   * Supplies the BikeRemoteRepository, passed second.
   */
  private final Provider<BikeRemoteRepository> syncRepositoryProvider;

  /**
   * Supplies the BikeRepository, passed third.
   */
  private final Provider<BikeRepository> botModelProvider;

  /**
   * Supplies the ImageSyncService, the last module argument.
   */
  private final Provider<ImageSyncService> schedulerProvider;

  public SyncManagerFactory(AppModule module, Provider<ApiController> syncDatabaseProvider,
      Provider<BikeRemoteRepository> syncRepositoryProvider,
      Provider<BikeRepository> botModelProvider, Provider<ImageSyncService> schedulerProvider) {
    this.module = module;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.botModelProvider = botModelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SyncManagerFactory create(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<BikeRemoteRepository> syncRepositoryProvider,
      Provider<BikeRepository> botModelProvider, Provider<ImageSyncService> schedulerProvider) {
    return new SyncManagerFactory(module, syncDatabaseProvider, syncRepositoryProvider, botModelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link AppModule#provideBikeSyncService(ApiController, BikeRemoteRepository, BikeRepository, ImageSyncService)}.
   */
  public static BikeSyncService proxyProvide(AppModule module,
      Provider<ApiController> syncDatabaseProvider,
      Provider<BikeRemoteRepository> syncRepositoryProvider,
      Provider<BikeRepository> botModelProvider, Provider<ImageSyncService> schedulerProvider) {
    // Providers are asked in argument order, so the remote repository is obtained before the local
    // one. A throw from any provider stops the call before the module runs.
    return provideInstance(module, syncDatabaseProvider.get(), syncRepositoryProvider.get(), botModelProvider.get(), schedulerProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideBikeSyncService(ApiController, BikeRemoteRepository, BikeRepository, ImageSyncService)}.
   */
  public static BikeSyncService provideInstance(AppModule module,
      ApiController apiController, BikeRemoteRepository bikeRemoteRepository,
      BikeRepository bikeRepository, ImageSyncService imageSyncService) {
    // A null BikeSyncService from the module fails here with a NullPointerException carrying this
    // message.
    return checkNotNull(module.provideBikeSyncService(apiController, bikeRemoteRepository, bikeRepository, imageSyncService), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so each get call means a new module call.
   */
  @Override
  public BikeSyncService get() {
    return proxyProvide(module, syncDatabaseProvider, syncRepositoryProvider, botModelProvider, schedulerProvider);
  }
}
