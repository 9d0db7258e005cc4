/*
 * Dagger factory for NotificationSettingsUpdateMapper. It shares a single factory instance through
 * getInstance, but every get or create call hands out a fresh mapper built with its no-argument
 * constructor.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class NotificationSettingsUpdateMapperProvider implements Factory<NotificationSettingsUpdateMapper> {
    private static final NotificationSettingsUpdateMapperProvider instance = new NotificationSettingsUpdateMapperProvider();

    @Override // javax.inject.Provider
    public NotificationSettingsUpdateMapper get() {
        return create();
    }

    public static NotificationSettingsUpdateMapperProvider getInstance() {
        return instance;
    }

    public static NotificationSettingsUpdateMapper create() {
        return new NotificationSettingsUpdateMapper();
    }
}
