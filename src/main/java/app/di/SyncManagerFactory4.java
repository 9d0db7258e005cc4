/*
 * Builds the Synchronizer by passing seventeen dependencies to AppModule.provideSyncService: an
 * ApiController, four app services (AppSettingsManager, UserProfileService, StorageService,
 * EmergencyConfigService) and twelve per-entity sync services for users, bikes, manufacturers,
 * images, medical data, tours, tracker devices, emergency config, referrals, friends, friend
 * requests and notification settings. The constructor and create store one provider for each.
 * get() hands them to provideFromProviders, which resolves every provider and passes the values to
 * provideInstance, where the module call and null check happen. Positional order is the same
 * across all four signatures and must stay aligned with provideSyncService.
 */
package app.di;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.BikeManufacturerSyncService;
import at.dalvinix.dal.sync.BikeSyncService;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.ImageSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.dal.sync.UserFriendSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import app.account.StorageService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncManagerFactory4 implements Factory<Synchronizer> {
  private final AppModule module;

  /**
   * ApiController is the first argument to provideSyncService; SyncRepositoryFactory2,
   * SyncServiceFactory2 and SyncCoordinatorFactory also request this type.
   */
  private final Provider<ApiController> syncConfigProvider;

  /**
   * The four providers from here to networkMonitorProvider hold app-level services, not sync
   * services, and fill module argument positions two to five.
   */
  private final Provider<AppSettingsManager> databaseHelperProvider;

  private final Provider<UserProfileService> settingsStoreProvider;

  /**
   * StorageService is the type that CacheConfigHolderFactory produces.
   */
  private final Provider<StorageService> fileCacheProvider;

  private final Provider<EmergencyConfigService> networkMonitorProvider;

  /**
   * From here on, each provider yields one per-entity sync service; together they fill module
   * positions six to seventeen in declaration order.
   */
  private final Provider<UserSyncService> syncQueueProvider;

  private final Provider<BikeSyncService> syncCursorProvider;

  private final Provider<BikeManufacturerSyncService> syncMergerProvider;

  /**
   * ImageSyncService is the type that SyncServiceFactory2 produces.
   */
  private final Provider<ImageSyncService> syncWorkerProvider;

  private final Provider<MedicalDataSyncService> syncSchedulerProvider;

  private final Provider<TourSyncService> syncRepositoryProvider;

  private final Provider<TrackerDeviceSyncService> syncUploaderProvider;

  /**
   * EmergencyConfigSyncService is the type that SyncRepositoryFactory2 produces.
   */
  private final Provider<EmergencyConfigSyncService> syncReaderProvider;

  private final Provider<ReferralSyncService> syncDownloaderProvider;

  private final Provider<UserFriendSyncService> syncResolverProvider;

  private final Provider<FriendRequestSyncService> syncTrackerProvider;

  private final Provider<NotificationSettingsSyncService> syncListenerProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get(), so constructing
   * the factory makes no module or provider calls.
   */
  public SyncManagerFactory4(AppModule module, Provider<ApiController> syncConfigProvider,
      Provider<AppSettingsManager> databaseHelperProvider,
      Provider<UserProfileService> settingsStoreProvider,
      Provider<StorageService> fileCacheProvider,
      Provider<EmergencyConfigService> networkMonitorProvider,
      Provider<UserSyncService> syncQueueProvider,
      Provider<BikeSyncService> syncCursorProvider,
      Provider<BikeManufacturerSyncService> syncMergerProvider,
      Provider<ImageSyncService> syncWorkerProvider,
      Provider<MedicalDataSyncService> syncSchedulerProvider,
      Provider<TourSyncService> syncRepositoryProvider,
      Provider<TrackerDeviceSyncService> syncUploaderProvider,
      Provider<EmergencyConfigSyncService> syncReaderProvider,
      Provider<ReferralSyncService> syncDownloaderProvider,
      Provider<UserFriendSyncService> syncResolverProvider,
      Provider<FriendRequestSyncService> syncTrackerProvider,
      Provider<NotificationSettingsSyncService> syncListenerProvider) {
    this.module = module;
    this.syncConfigProvider = syncConfigProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.syncQueueProvider = syncQueueProvider;
    this.syncCursorProvider = syncCursorProvider;
    this.syncMergerProvider = syncMergerProvider;
    this.syncWorkerProvider = syncWorkerProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.syncUploaderProvider = syncUploaderProvider;
    this.syncReaderProvider = syncReaderProvider;
    this.syncDownloaderProvider = syncDownloaderProvider;
    this.syncResolverProvider = syncResolverProvider;
    this.syncTrackerProvider = syncTrackerProvider;
    this.syncListenerProvider = syncListenerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; the argument order matches the
   * fields.
   */
  public static SyncManagerFactory4 create(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<AppSettingsManager> databaseHelperProvider,
      Provider<UserProfileService> settingsStoreProvider,
      Provider<StorageService> fileCacheProvider,
      Provider<EmergencyConfigService> networkMonitorProvider,
      Provider<UserSyncService> syncQueueProvider,
      Provider<BikeSyncService> syncCursorProvider,
      Provider<BikeManufacturerSyncService> syncMergerProvider,
      Provider<ImageSyncService> syncWorkerProvider,
      Provider<MedicalDataSyncService> syncSchedulerProvider,
      Provider<TourSyncService> syncRepositoryProvider,
      Provider<TrackerDeviceSyncService> syncUploaderProvider,
      Provider<EmergencyConfigSyncService> syncReaderProvider,
      Provider<ReferralSyncService> syncDownloaderProvider,
      Provider<UserFriendSyncService> syncResolverProvider,
      Provider<FriendRequestSyncService> syncTrackerProvider,
      Provider<NotificationSettingsSyncService> syncListenerProvider) {
    return new SyncManagerFactory4(module, syncConfigProvider, databaseHelperProvider, settingsStoreProvider, fileCacheProvider, networkMonitorProvider, syncQueueProvider, syncCursorProvider, syncMergerProvider, syncWorkerProvider, syncSchedulerProvider, syncRepositoryProvider, syncUploaderProvider, syncReaderProvider, syncDownloaderProvider, syncResolverProvider, syncTrackerProvider, syncListenerProvider);
  }

  /**
   * Resolves all seventeen providers without needing a factory object, so callers holding
   * providers can build a Synchronizer directly.
   */
  public static Synchronizer provideFromProviders(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<AppSettingsManager> databaseHelperProvider,
      Provider<UserProfileService> settingsStoreProvider,
      Provider<StorageService> fileCacheProvider,
      Provider<EmergencyConfigService> networkMonitorProvider,
      Provider<UserSyncService> syncQueueProvider,
      Provider<BikeSyncService> syncCursorProvider,
      Provider<BikeManufacturerSyncService> syncMergerProvider,
      Provider<ImageSyncService> syncWorkerProvider,
      Provider<MedicalDataSyncService> syncSchedulerProvider,
      Provider<TourSyncService> syncRepositoryProvider,
      Provider<TrackerDeviceSyncService> syncUploaderProvider,
      Provider<EmergencyConfigSyncService> syncReaderProvider,
      Provider<ReferralSyncService> syncDownloaderProvider,
      Provider<UserFriendSyncService> syncResolverProvider,
      Provider<FriendRequestSyncService> syncTrackerProvider,
      Provider<NotificationSettingsSyncService> syncListenerProvider) {
    // Providers are invoked left to right on every call, so each get() resolves the full
    // dependency set again, and an exception from any provider stops the call before the module is
    // reached. Because all seventeen parameter types of provideInstance differ, a misordered
    // argument here fails to compile rather than binding the wrong service.
    return provideInstance(module, syncConfigProvider.get(), databaseHelperProvider.get(), settingsStoreProvider.get(), fileCacheProvider.get(), networkMonitorProvider.get(), syncQueueProvider.get(), syncCursorProvider.get(), syncMergerProvider.get(), syncWorkerProvider.get(), syncSchedulerProvider.get(), syncRepositoryProvider.get(), syncUploaderProvider.get(), syncReaderProvider.get(), syncDownloaderProvider.get(), syncResolverProvider.get(), syncTrackerProvider.get(), syncListenerProvider.get());
  }

  /**
   * Takes values that are already resolved, for callers that hold the dependencies directly
   * instead of providers.
   */
  public static Synchronizer provideInstance(AppModule module, ApiController syncConfig,
      AppSettingsManager databaseHelper, UserProfileService settingsStore,
      StorageService fileCache, EmergencyConfigService networkMonitor, UserSyncService syncQueue,
      BikeSyncService syncCursor, BikeManufacturerSyncService syncMerger,
      ImageSyncService syncWorker, MedicalDataSyncService syncScheduler,
      TourSyncService syncRepository, TrackerDeviceSyncService syncUploader,
      EmergencyConfigSyncService syncReader, ReferralSyncService syncDownloader,
      UserFriendSyncService syncResolver, FriendRequestSyncService syncTracker,
      NotificationSettingsSyncService syncListener) {
    // A null from provideSyncService throws NullPointerException with this message, so the
    // Synchronizer is never injected as null.
    return Preconditions.checkNotNull(module.provideSyncService(syncConfig, databaseHelper, settingsStore, fileCache, networkMonitor, syncQueue, syncCursor, syncMerger, syncWorker, syncScheduler, syncRepository, syncUploader, syncReader, syncDownloader, syncResolver, syncTracker, syncListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Synchronizer get() {
    // No instance is cached: every get() builds a fresh dependency set and calls the module again,
    // so any reuse has to come from the module or from whatever wraps this factory.
    return provideFromProviders(module, syncConfigProvider, databaseHelperProvider, settingsStoreProvider, fileCacheProvider, networkMonitorProvider, syncQueueProvider, syncCursorProvider, syncMergerProvider, syncWorkerProvider, syncSchedulerProvider, syncRepositoryProvider, syncUploaderProvider, syncReaderProvider, syncDownloaderProvider, syncResolverProvider, syncTrackerProvider, syncListenerProvider);
  }
}
