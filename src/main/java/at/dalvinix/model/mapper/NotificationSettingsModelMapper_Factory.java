/*
 * Supplies NotificationSettingsModelMapper instances through Dagger's Factory interface. The
 * mapper takes no dependencies, so one shared factory serves every caller, and each get() builds a
 * fresh mapper.
 */
package at.dalvinix.model.mapper;

import dagger.internal.Factory;

public final class NotificationSettingsModelMapper_Factory implements Factory<NotificationSettingsModelMapper> {
  private static final NotificationSettingsModelMapper_Factory INSTANCE = new NotificationSettingsModelMapper_Factory();

  @Override
  public NotificationSettingsModelMapper get() {
    return provideInstance();
  }

  public static NotificationSettingsModelMapper_Factory create() {
    return INSTANCE;
  }

  public static NotificationSettingsModelMapper provideInstance() {
    return new NotificationSettingsModelMapper();
  }

  public static NotificationSettingsModelMapper newNotificationSettingsModelMapper() {
    return new NotificationSettingsModelMapper();
  }
}
