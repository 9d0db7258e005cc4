/*
 * Supplies a NotificationHelper from AppModule.provideNotificationHelper(context), reading the
 * Context from its provider on each get() and caching nothing, so every get() reaches the module
 * again.
 */
package app.di;

import android.content.Context;

import app.util2.NotificationHelper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return provideFromProviders(module, contextProvider);
  }

  /**
   * Wraps the arguments in a new factory without reading the provider.
   */
  public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static NotificationHelper provideFromProviders(AppModule instance,
      Provider<Context> contextProvider) {
    // The Context is resolved at call time, not when the factory is built.
    return provideNonNull(instance, contextProvider.get());
  }

  public static NotificationHelper provideNonNull(AppModule instance, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
