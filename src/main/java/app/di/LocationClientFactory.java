/*
 * Supplies a FusedLocationProviderClient by passing a Context to
 * AppModule.provideFusedLocationProviderClient. get() resolves the Context provider through
 * provide() and hands the Context to proxyProvide(), which rejects a null client with a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

public final class LocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final AppModule module;

  /**
   * Resolved on each get(), so the client is built against whatever Context the provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  public LocationClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provide(module, contextProvider);
  }

  public static LocationClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new LocationClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provide(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvide(module, contextProvider.get());
  }

  public static FusedLocationProviderClient proxyProvide(AppModule instance, Context context) {
    // The module receives the Context unchanged; this factory never inspects it.
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
