/*
 * Builds the DeviceService from a Context, a FusedLocationProviderClient and the
 * RemoteConfigService through AppModule.provideDeviceService. get() passes the stored providers to
 * provide(), which resolves them in that order and calls proxyProvide(). A null DeviceService from
 * the module raises a NullPointerException. Nothing is resolved at construction and nothing is
 * cached between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.core.DeviceService;
import app.core.RemoteConfigService;

import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory<DeviceService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Feeds in a client produced by the separate FusedLocationProviderClient binding; this factory
   * does not create the client itself.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  /**
   * Resolved last of the three, after the Context and the location client.
   */
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public LocationTrackerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public DeviceService get() {
    return provide(module, contextProvider, fusedLocationProviderClientProvider, remoteConfigServiceProvider);
  }

  public static LocationTrackerFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new LocationTrackerFactory(module, contextProvider, fusedLocationProviderClientProvider, remoteConfigServiceProvider);
  }

  public static DeviceService provide(AppModule module, Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    // Left-to-right argument evaluation resolves the Context, then the location client, then
    // RemoteConfigService; if the location client provider throws, RemoteConfigService is never
    // requested.
    return proxyProvide(module, contextProvider.get(), fusedLocationProviderClientProvider.get(), remoteConfigServiceProvider.get());
  }

  public static DeviceService proxyProvide(AppModule instance, Context context,
      FusedLocationProviderClient fusedLocationProviderClient,
      RemoteConfigService remoteConfigService) {
    // A null from provideDeviceService stops here with a NullPointerException instead of reaching
    // code that injects DeviceService.
    return Preconditions.checkNotNull(instance.provideDeviceService(context, fusedLocationProviderClient, remoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
