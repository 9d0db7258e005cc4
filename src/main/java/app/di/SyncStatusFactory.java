/*
 * Supplies a Volley BasicNetwork by passing a NetworkStack from its provider to
 * AppModule.provideNetwork. get() and provideFromProviders both go through the static
 * provideMapper, which rejects null.
 */
package app.di;

import com.android.volley.toolbox.BasicNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import http.NetworkStack;

/**
 * Factory that yields BasicNetwork, despite its name; the value comes from provideNetworkClient
 * with the NetworkStack.
 */
public final class SyncStatusFactory implements Factory<BasicNetwork> {
  private final AppModule module;

  private final Provider<NetworkStack> networkStackProvider;

  public SyncStatusFactory(AppModule module, Provider<NetworkStack> networkStackProvider) {
    this.module = module;
    this.networkStackProvider = networkStackProvider;
  }

  @Override
  public BasicNetwork get() {
    // The NetworkStack provider is queried on every call, and the factory keeps no BasicNetwork
    // between calls.
    return provideMapper(module, networkStackProvider.get());
  }

  public static SyncStatusFactory create(AppModule module, Provider<NetworkStack> networkStackProvider) {
    return new SyncStatusFactory(module, networkStackProvider);
  }

  public static BasicNetwork provideFromProviders(AppModule module,
      Provider<NetworkStack> networkStackProvider) {
    return provideMapper(module, networkStackProvider.get());
  }

  public static BasicNetwork provideMapper(AppModule instance, NetworkStack networkStack) {
    // A null BasicNetwork from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetwork(networkStack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
