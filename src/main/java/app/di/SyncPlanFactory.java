/*
 * Supplies a TourSyncService built by AppModule.provideTourSyncService from an ApiController, a
 * TourRemoteRepository, a TourRepository, an ImageSyncService and a BikeSyncService. Every get()
 * reads the five providers, passes their values to the module in that order and rejects a null
 * result. Nothing is cached, so the module runs on each get().
 */
package app.di;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.ImageSyncService;
import at.dalvinix.dal.sync.BikeSyncService;
import app.remote.TourRemoteRepository;
import app.model.TourRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncPlanFactory implements Factory<TourSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncContextProvider;

  /**
   * queueProvider supplies the TourRemoteRepository and routerProvider supplies the
   * TourRepository; the constructor and the module both take the remote one first.
   */
  private final Provider<TourRemoteRepository> queueProvider;

  private final Provider<TourRepository> routerProvider;

  /**
   * validatorProvider supplies the ImageSyncService and queryProvider supplies the
   * BikeSyncService; these are the module's last two arguments.
   */
  private final Provider<ImageSyncService> validatorProvider;

  private final Provider<BikeSyncService> queryProvider;

  public SyncPlanFactory(AppModule module, Provider<ApiController> syncContextProvider,
      Provider<TourRemoteRepository> queueProvider, Provider<TourRepository> routerProvider,
      Provider<ImageSyncService> validatorProvider, Provider<BikeSyncService> queryProvider) {
    this.module = module;
    this.syncContextProvider = syncContextProvider;
    this.queueProvider = queueProvider;
    this.routerProvider = routerProvider;
    this.validatorProvider = validatorProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public TourSyncService get() {
    return provideFromProviders(module, syncContextProvider, queueProvider, routerProvider, validatorProvider, queryProvider);
  }

  public static SyncPlanFactory create(AppModule module,
      Provider<ApiController> syncContextProvider, Provider<TourRemoteRepository> queueProvider,
      Provider<TourRepository> routerProvider, Provider<ImageSyncService> validatorProvider,
      Provider<BikeSyncService> queryProvider) {
    // Only wraps the arguments in a new factory; no provider is read.
    return new SyncPlanFactory(module, syncContextProvider, queueProvider, routerProvider, validatorProvider, queryProvider);
  }

  public static TourSyncService provideFromProviders(AppModule instance,
      Provider<ApiController> syncContextProvider, Provider<TourRemoteRepository> queueProvider,
      Provider<TourRepository> routerProvider, Provider<ImageSyncService> validatorProvider,
      Provider<BikeSyncService> queryProvider) {
    // Providers are read left to right, from syncContext to query. An exception in one stops the
    // later reads and the module call.
    return provideNonNull(instance, syncContextProvider.get(), queueProvider.get(), routerProvider.get(), validatorProvider.get(), queryProvider.get());
  }

  public static TourSyncService provideNonNull(AppModule instance, ApiController syncContext,
      TourRemoteRepository queue, TourRepository router, ImageSyncService validator,
      BikeSyncService query) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTourSyncService(syncContext, queue, router, validator, query), "Cannot return null from a non-@Nullable @Provides method");
  }
}
