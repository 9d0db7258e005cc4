/*
 * Supplies a push Store built by AppModule.provideWdwClientCallback from a Context, a
 * WarningTypeMapper and a FirebaseHelper. Each get() reads the three providers, calls the module
 * and rejects a null result. No instance is kept, so every get() calls the module again.
 */
package app.di;

import android.content.Context;

import app.device.WarningTypeMapper;
import analytics.FirebaseHelper;
import push.Store;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<Store> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * configProvider supplies the WarningTypeMapper and settingsProvider supplies the
   * FirebaseHelper; these are the module's second and third arguments.
   */
  private final Provider<WarningTypeMapper> configProvider;

  private final Provider<FirebaseHelper> settingsProvider;

  public StoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<WarningTypeMapper> configProvider, Provider<FirebaseHelper> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Store get() {
    return provideFromProviders(module, contextProvider, configProvider, settingsProvider);
  }

  public static StoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<WarningTypeMapper> configProvider, Provider<FirebaseHelper> settingsProvider) {
    return new StoreFactory(module, contextProvider, configProvider, settingsProvider);
  }

  public static Store provideFromProviders(AppModule instance, Provider<Context> contextProvider,
      Provider<WarningTypeMapper> configProvider, Provider<FirebaseHelper> settingsProvider) {
    // Providers are read left to right, context first, so a failure in one skips the rest and the
    // module call.
    return provideNonNull(instance, contextProvider.get(), configProvider.get(), settingsProvider.get());
  }

  public static Store provideNonNull(AppModule instance, Context context,
      WarningTypeMapper config, FirebaseHelper settings) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWdwClientCallback(context, config, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
