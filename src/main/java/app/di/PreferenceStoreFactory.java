/*
 * Supplies a TextToSpeechService that AppModule.provideTextToSpeechService builds from a Context,
 * an AppSettingsManager and a DeviceService. get() takes all three from their providers and hands
 * them to the static provideTextToSpeechService, the single place where the module is called and
 * its result checked for null. The other static helpers give callers the same path without keeping
 * a factory.
 */
package app.di;

import android.content.Context;

import app.core.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.service.AppSettingsManager;
import app.service.TextToSpeechService;

public final class PreferenceStoreFactory implements Factory<TextToSpeechService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public PreferenceStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<DeviceService> deviceServiceProvider) {
    // The constructor only records the providers; the three dependencies are created when get()
    // runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public TextToSpeechService get() {
    // Resolution runs Context, then settings manager, then device service. A provider that throws
    // stops the later ones, and nothing is kept between calls.
    return provideTextToSpeechService(module, contextProvider.get(), appSettingsManagerProvider.get(), deviceServiceProvider.get());
  }

  public static PreferenceStoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new PreferenceStoreFactory(module, contextProvider, appSettingsManagerProvider, deviceServiceProvider);
  }

  public static TextToSpeechService provideFromProviders(AppModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return provideTextToSpeechService(module, contextProvider.get(), appSettingsManagerProvider.get(), deviceServiceProvider.get());
  }

  public static TextToSpeechService provideTextToSpeechService(AppModule instance, Context context,
      AppSettingsManager appSettingsManager, DeviceService deviceService) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTextToSpeechService(context, appSettingsManager, deviceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
