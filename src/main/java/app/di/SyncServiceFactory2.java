/*
 * Produces the ImageSyncService from an ApiController, an ImageRemoteRepository and an
 * ImageRepository, each read from its own provider and handed to
 * AppModule.provideImageSyncService. get() routes the stored providers through
 * provideFromProviders, which resolves them, and then through provideInstance, which calls the
 * module and null-checks the result.
 */
package app.di;

import app.model.ImageRepository;
import app.remote.ImageRemoteRepository;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.ImageSyncService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncServiceFactory2 implements Factory<ImageSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncConfigProvider;

  /**
   * Supplies the ImageRemoteRepository, the second module argument.
   */
  private final Provider<ImageRemoteRepository> deviceInfoProvider;

  /**
   * Supplies the ImageRepository, the third argument; RemoteSyncClientFactory requests the same
   * type.
   */
  private final Provider<ImageRepository> serverConfigProvider;

  public SyncServiceFactory2(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<ImageRemoteRepository> deviceInfoProvider,
      Provider<ImageRepository> serverConfigProvider) {
    this.module = module;
    this.syncConfigProvider = syncConfigProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static SyncServiceFactory2 create(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<ImageRemoteRepository> deviceInfoProvider,
      Provider<ImageRepository> serverConfigProvider) {
    return new SyncServiceFactory2(module, syncConfigProvider, deviceInfoProvider, serverConfigProvider);
  }

  public static ImageSyncService provideFromProviders(AppModule module,
      Provider<ApiController> syncConfigProvider,
      Provider<ImageRemoteRepository> deviceInfoProvider,
      Provider<ImageRepository> serverConfigProvider) {
    // Dependencies are resolved in parameter order on each call, so every produced service gets
    // freshly requested dependencies.
    return provideInstance(module, syncConfigProvider.get(), deviceInfoProvider.get(), serverConfigProvider.get());
  }

  public static ImageSyncService provideInstance(AppModule module,
      ApiController syncConfig, ImageRemoteRepository deviceInfo,
      ImageRepository serverConfig) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideImageSyncService(syncConfig, deviceInfo, serverConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageSyncService get() {
    return provideFromProviders(module, syncConfigProvider, deviceInfoProvider, serverConfigProvider);
  }
}
