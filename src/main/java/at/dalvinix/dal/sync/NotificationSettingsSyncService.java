/*
 * Binds BaseSyncService to NotificationSettingsModel records with no overrides, so every sync step
 * is the base class's own; the @Inject constructor lets the dependency injector supply the API
 * controller, sync adapter and repository.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.NotificationSettingsModel;

import app.model.NotificationSettingsRepository;

import app.remote.NotificationSettingsSyncAdapter;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Synchronize notification settings to remote api server
 */
public final class NotificationSettingsSyncService extends BaseSyncService<NotificationSettingsModel> {

  @Inject
  public NotificationSettingsSyncService(@NotNull ApiController apiController, @NotNull NotificationSettingsSyncAdapter syncAdapter, @NotNull NotificationSettingsRepository repository) {
    super(apiController, syncAdapter, repository);
  }
}
