/*
 * Supplies a ReferralSyncService built by AppModule.provideReferralSyncService from an
 * ApiController, a ReferralSyncAdapter and a ReferralRepository. Every get() reads the three
 * providers, passes their values to the module in that order and rejects a null result. Nothing is
 * cached, so the module runs on each get().
 */
package app.di;

import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.ApiController;
import app.remote.ReferralSyncAdapter;
import app.model.ReferralRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncTaskFactory2 implements Factory<ReferralSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncContextProvider;

  /**
   * listenerProvider supplies the ReferralSyncAdapter and pipelineProvider supplies the
   * ReferralRepository.
   */
  private final Provider<ReferralSyncAdapter> listenerProvider;

  private final Provider<ReferralRepository> pipelineProvider;

  public SyncTaskFactory2(AppModule module, Provider<ApiController> syncContextProvider,
      Provider<ReferralSyncAdapter> listenerProvider,
      Provider<ReferralRepository> pipelineProvider) {
    this.module = module;
    this.syncContextProvider = syncContextProvider;
    this.listenerProvider = listenerProvider;
    this.pipelineProvider = pipelineProvider;
  }

  @Override
  public ReferralSyncService get() {
    return provideFromProviders(module, syncContextProvider, listenerProvider, pipelineProvider);
  }

  /**
   * Only constructs the factory; no provider is read here.
   */
  public static SyncTaskFactory2 create(AppModule module,
      Provider<ApiController> syncContextProvider,
      Provider<ReferralSyncAdapter> listenerProvider,
      Provider<ReferralRepository> pipelineProvider) {
    return new SyncTaskFactory2(module, syncContextProvider, listenerProvider, pipelineProvider);
  }

  public static ReferralSyncService provideFromProviders(AppModule instance,
      Provider<ApiController> syncContextProvider,
      Provider<ReferralSyncAdapter> listenerProvider,
      Provider<ReferralRepository> pipelineProvider) {
    // Providers are read left to right, syncContext first; an exception in one skips the later
    // reads and the module call.
    return provideNonNull(instance, syncContextProvider.get(), listenerProvider.get(), pipelineProvider.get());
  }

  public static ReferralSyncService provideNonNull(AppModule instance, ApiController syncContext,
      ReferralSyncAdapter listener, ReferralRepository pipeline) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReferralSyncService(syncContext, listener, pipeline), "Cannot return null from a non-@Nullable @Provides method");
  }
}
