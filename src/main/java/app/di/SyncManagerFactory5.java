/*
 * Supplies a BikeManufacturerSyncService from AppModule.provideBikeManufacturerSyncService, which
 * takes an ApiController, two different BikeManufacturerRepository types and an
 * AppSettingsManager. get() passes the stored providers to provideInstance, which fetches one
 * object from each, in field order. provideInstance then hands them to proxyProvideSyncManager,
 * which calls the module and throws a NullPointerException on a null result. Nothing is cached
 * between calls.
 */
package app.di;

import app.remote.BikeManufacturerRepository;
import app.service.AppSettingsManager;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.BikeManufacturerSyncService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncManagerFactory5 implements Factory<BikeManufacturerSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncServiceProvider;

  /**
   * Supplies the app.remote BikeManufacturerRepository, the type BikeRepositoryFactory produces.
   */
  private final Provider<BikeManufacturerRepository> bikeRepositoryProvider;

  /**
   * Supplies the app.model BikeManufacturerRepository. It is written fully qualified because the
   * imported simple name already refers to the app.remote type, and the module receives it as
   * localBikeManufacturerRepository.
   */
  private final Provider<app.model.BikeManufacturerRepository> routeRepositoryProvider;

  /**
   * Supplies the AppSettingsManager, the module's last argument.
   */
  private final Provider<AppSettingsManager> trackingRepositoryProvider;

  public SyncManagerFactory5(AppModule module, Provider<ApiController> syncServiceProvider,
      Provider<BikeManufacturerRepository> bikeRepositoryProvider,
      Provider<app.model.BikeManufacturerRepository> routeRepositoryProvider,
      Provider<AppSettingsManager> trackingRepositoryProvider) {
    this.module = module;
    this.syncServiceProvider = syncServiceProvider;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public BikeManufacturerSyncService get() {
    return provideInstance(module, syncServiceProvider, bikeRepositoryProvider, routeRepositoryProvider, trackingRepositoryProvider);
  }

  public static SyncManagerFactory5 create(AppModule module,
      Provider<ApiController> syncServiceProvider,
      Provider<BikeManufacturerRepository> bikeRepositoryProvider,
      Provider<app.model.BikeManufacturerRepository> routeRepositoryProvider,
      Provider<AppSettingsManager> trackingRepositoryProvider) {
    return new SyncManagerFactory5(module, syncServiceProvider, bikeRepositoryProvider, routeRepositoryProvider, trackingRepositoryProvider);
  }

  public static BikeManufacturerSyncService provideInstance(AppModule instance,
      Provider<ApiController> syncServiceProvider,
      Provider<BikeManufacturerRepository> bikeRepositoryProvider,
      Provider<app.model.BikeManufacturerRepository> routeRepositoryProvider,
      Provider<AppSettingsManager> trackingRepositoryProvider) {
    return proxyProvideSyncManager(instance, syncServiceProvider.get(), bikeRepositoryProvider.get(), routeRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  public static BikeManufacturerSyncService proxyProvideSyncManager(AppModule instance,
      ApiController apiController,
      BikeManufacturerRepository bikeManufacturerRepository,
      app.model.BikeManufacturerRepository localBikeManufacturerRepository,
      AppSettingsManager appSettingsManager) {
    // The remote repository goes second and the app.model one third, matching the module's
    // parameter order; the two share a simple name, so the package decides which is which.
    return Preconditions.checkNotNull(instance.provideBikeManufacturerSyncService(apiController, bikeManufacturerRepository, localBikeManufacturerRepository, appSettingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
