/*
 * Builds MedicalDataSyncService objects from an ApiController, a MedicalDataRemoteRepository and a
 * MedicalDataRepository, which AppModule.provideMedicalDataSyncService combines. Each get()
 * resolves the three providers in that order through provideInstance. proxyProvide then calls the
 * module and throws NullPointerException if it returns null. The factory stores only providers, so
 * every call reaches the module again.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.MedicalDataRepository;
import app.remote.MedicalDataRemoteRepository;

public final class SyncWorkerFactory implements Factory<MedicalDataSyncService> {
  private final AppModule module;

  /**
   * Supplies the ApiController, passed first to the module.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the MedicalDataRemoteRepository, the second module argument.
   */
  private final Provider<MedicalDataRemoteRepository> schedulerProvider;

  /**
   * Supplies the MedicalDataRepository, the third module argument.
   */
  private final Provider<MedicalDataRepository> storeProvider;

  public SyncWorkerFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<MedicalDataRemoteRepository> schedulerProvider,
      Provider<MedicalDataRepository> storeProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
  }

  public static SyncWorkerFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<MedicalDataRemoteRepository> schedulerProvider,
      Provider<MedicalDataRepository> storeProvider) {
    return new SyncWorkerFactory(module, syncManagerProvider, schedulerProvider, storeProvider);
  }

  public static MedicalDataSyncService provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<MedicalDataRemoteRepository> schedulerProvider,
      Provider<MedicalDataRepository> storeProvider) {
    // All three providers are resolved before the module is called, so a failure in any of them
    // prevents construction.
    return proxyProvide(module, syncManagerProvider.get(), schedulerProvider.get(), storeProvider.get());
  }

  public static MedicalDataSyncService proxyProvide(AppModule instance,
      ApiController apiController, MedicalDataRemoteRepository medicalDataRemoteRepository,
      MedicalDataRepository medicalDataRepository) {
    return Preconditions.checkNotNull(instance.provideMedicalDataSyncService(apiController, medicalDataRemoteRepository, medicalDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataSyncService get() {
    return provideInstance(this.module, this.syncManagerProvider, this.schedulerProvider, this.storeProvider);}
}
