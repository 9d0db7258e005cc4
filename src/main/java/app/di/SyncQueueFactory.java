/*
 * Supplies a NotificationSettingsSyncService built by
 * AppModule.provideNotificationSettingsSyncService from an ApiController, a
 * NotificationSettingsSyncAdapter and a NotificationSettingsRepository. Each get() reads the three
 * providers, passes their values to the module and rejects a null result. No instance is kept, so
 * every get() calls the module again.
 */
package app.di;

import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import at.dalvinix.dal.sync.ApiController;
import app.remote.NotificationSettingsSyncAdapter;
import app.model.NotificationSettingsRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncQueueFactory implements Factory<NotificationSettingsSyncService> {
  private final AppModule module;

  private final Provider<ApiController> syncContextProvider;

  /**
   * handlerProvider supplies the NotificationSettingsSyncAdapter and loaderProvider supplies the
   * NotificationSettingsRepository.
   */
  private final Provider<NotificationSettingsSyncAdapter> handlerProvider;

  private final Provider<NotificationSettingsRepository> loaderProvider;

  /**
   * Stores the providers without reading them, so dependencies are resolved only when get() runs.
   */
  public SyncQueueFactory(AppModule module, Provider<ApiController> syncContextProvider,
      Provider<NotificationSettingsSyncAdapter> handlerProvider,
      Provider<NotificationSettingsRepository> loaderProvider) {
    this.module = module;
    this.syncContextProvider = syncContextProvider;
    this.handlerProvider = handlerProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public NotificationSettingsSyncService get() {
    return provideFromProviders(module, syncContextProvider, handlerProvider, loaderProvider);
  }

  public static SyncQueueFactory create(AppModule module,
      Provider<ApiController> syncContextProvider,
      Provider<NotificationSettingsSyncAdapter> handlerProvider,
      Provider<NotificationSettingsRepository> loaderProvider) {
    return new SyncQueueFactory(module, syncContextProvider, handlerProvider, loaderProvider);
  }

  public static NotificationSettingsSyncService provideFromProviders(AppModule instance,
      Provider<ApiController> syncContextProvider,
      Provider<NotificationSettingsSyncAdapter> handlerProvider,
      Provider<NotificationSettingsRepository> loaderProvider) {
    // Providers are read left to right, syncContext first; an exception from one skips the rest
    // and the module call.
    return provideNonNull(instance, syncContextProvider.get(), handlerProvider.get(), loaderProvider.get());
  }

  public static NotificationSettingsSyncService provideNonNull(AppModule instance,
      ApiController syncContext, NotificationSettingsSyncAdapter handler,
      NotificationSettingsRepository loader) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationSettingsSyncService(syncContext, handler, loader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
