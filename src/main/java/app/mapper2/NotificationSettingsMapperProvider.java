/*
 * Dagger factory for NotificationSettingsMapper. It exposes one shared factory instance through
 * getInstance. Both get and the static create build a new mapper on every call, so no mapper is
 * cached between injections.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class NotificationSettingsMapperProvider implements Factory<NotificationSettingsMapper> {
    private static final NotificationSettingsMapperProvider instance = new NotificationSettingsMapperProvider();

    @Override // javax.inject.Provider
    public NotificationSettingsMapper get() {
        return create();
    }

    public static NotificationSettingsMapperProvider getInstance() {
        return instance;
    }

    public static NotificationSettingsMapper create() {
        return new NotificationSettingsMapper();
    }
}
