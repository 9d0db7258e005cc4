/*
 * Supplies a NotificationSettingsControllerApi from
 * AppModule.provideNotificationSettingsControllerApi(), calling the module on each get() with no
 * dependencies and no caching.
 */
package app.di;

import at.dalvinix.api.client.NotificationSettingsControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingsApiFactory implements Factory<NotificationSettingsControllerApi> {
  private final AppModule module;

  public NotificationSettingsApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationSettingsControllerApi get() {
    return provideFromProviders(module);
  }

  public static NotificationSettingsApiFactory create(AppModule module) {
    return new NotificationSettingsApiFactory(module);
  }

  public static NotificationSettingsControllerApi provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static NotificationSettingsControllerApi provideNonNull(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never returns null to its caller.
    return Preconditions.checkNotNull(instance.provideNotificationSettingsControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
