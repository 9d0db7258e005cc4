/*
 * Produces the EmergencyConfigSyncService by passing an ApiController, an
 * EmergencyConfigRemoteRepository and an EmergencyConfigRepository, each read from its own
 * provider, to AppModule.provideEmergencyConfigSyncService. get() feeds the stored providers to
 * provideFromProviders, which resolves them, and then to provideInstance, which calls the module
 * and null-checks the result. SyncManagerFactory4 takes this same service type as one of its
 * inputs.
 */
package app.di;

import app.model.EmergencyConfigRepository;
import app.remote.EmergencyConfigRemoteRepository;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncRepositoryFactory2 implements Factory<EmergencyConfigSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncConfigProvider;

  /**
   * Supplies the EmergencyConfigRemoteRepository, the second module argument.
   */
  private final Provider<EmergencyConfigRemoteRepository> authStoreProvider;

  /**
   * Supplies the EmergencyConfigRepository, the third module argument.
   */
  private final Provider<EmergencyConfigRepository> clockSourceProvider;

  public SyncRepositoryFactory2(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<EmergencyConfigRemoteRepository> authStoreProvider,
      Provider<EmergencyConfigRepository> clockSourceProvider) {
    this.module = module;
    this.syncConfigProvider = syncConfigProvider;
    this.authStoreProvider = authStoreProvider;
    this.clockSourceProvider = clockSourceProvider;
  }

  public static SyncRepositoryFactory2 create(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<EmergencyConfigRemoteRepository> authStoreProvider,
      Provider<EmergencyConfigRepository> clockSourceProvider) {
    return new SyncRepositoryFactory2(module, syncConfigProvider, authStoreProvider, clockSourceProvider);
  }

  public static EmergencyConfigSyncService provideFromProviders(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<EmergencyConfigRemoteRepository> authStoreProvider,
      Provider<EmergencyConfigRepository> clockSourceProvider) {
    // The three providers are read in parameter order on every call; an exception from any of them
    // propagates before the module is called.
    return provideInstance(module, syncConfigProvider.get(), authStoreProvider.get(), clockSourceProvider.get());
  }

  public static EmergencyConfigSyncService provideInstance(AppModule module,
      ApiController syncConfig, EmergencyConfigRemoteRepository authStore,
      EmergencyConfigRepository clockSource) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEmergencyConfigSyncService(syncConfig, authStore, clockSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmergencyConfigSyncService get() {
    return provideFromProviders(module, syncConfigProvider, authStoreProvider, clockSourceProvider);
  }
}
