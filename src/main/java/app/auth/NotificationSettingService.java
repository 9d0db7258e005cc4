package app.auth;

import at.dalvinix.model.NotificationSettingsModel;

import app.model.NotificationSettingsRepository;

/**
 * The user's notification settings on this device: the one stored record, and saving a change so
 * that the next sync sends it.
 */
public class NotificationSettingService {

    private final NotificationSettingsRepository repository;

    public NotificationSettingService(NotificationSettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * The stored settings, or null before the first sync brought them.
     */
    public NotificationSettingsModel getSettings() {
        return repository.findFirst();
    }

    /**
     * Stores the settings; a change to a synced record marks it dirty for the next sync.
     */
    public NotificationSettingsModel saveSettings(NotificationSettingsModel settings) {
        // Returns the record the repository stored, which callers get back in place of the
        // argument.
        return repository.syncSettings(settings);
    }
}
