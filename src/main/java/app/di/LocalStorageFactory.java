/*
 * Supplies a ShareHelper built by AppModule.provideShareHelper from a Context and an
 * AppSettingsManager. get() resolves both providers and delegates to the static
 * provideShareHelper, which the static provideFromProviders also uses.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.service.AppSettingsManager;
import app.service.ShareHelper;

public final class LocalStorageFactory implements Factory<ShareHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public LocalStorageFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    // Construction only stores the providers; no Context or settings are read here.
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public ShareHelper get() {
    // The Context is resolved before the settings manager. Each call reaches both providers and
    // the module anew.
    return provideShareHelper(module, contextProvider.get(), appSettingsManagerProvider.get());
  }

  public static LocalStorageFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new LocalStorageFactory(module, contextProvider, appSettingsManagerProvider);
  }

  public static ShareHelper provideFromProviders(AppModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return provideShareHelper(module, contextProvider.get(), appSettingsManagerProvider.get());
  }

  public static ShareHelper provideShareHelper(AppModule instance, Context context,
      AppSettingsManager appSettingsManager) {
    // A null ShareHelper from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShareHelper(context, appSettingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
