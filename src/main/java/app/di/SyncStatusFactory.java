package app.di;

import config.ApiClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.NetworkStack;

/**
 * Factory that yields ApiClientConfig, despite its name; the value comes from provideNetworkClient
 * with the NetworkStack.
 */
public final class SyncStatusFactory implements Factory<ApiClientConfig> {
  private final AppModule module;

  private final Provider<NetworkStack> networkStackProvider;

  public SyncStatusFactory(AppModule module, Provider<NetworkStack> networkStackProvider) {
    this.module = module;
    this.networkStackProvider = networkStackProvider;
  }

  @Override
  public ApiClientConfig get() {
    // The network stack is resolved on every call, so with an unscoped provider each config gets
    // its own stack.
    return provideMapper(module, networkStackProvider.get());
  }

  public static SyncStatusFactory create(AppModule module, Provider<NetworkStack> networkStackProvider) {
    return new SyncStatusFactory(module, networkStackProvider);
  }

  public static ApiClientConfig provideFromProviders(AppModule module,
      Provider<NetworkStack> networkStackProvider) {
    return provideMapper(module, networkStackProvider.get());
  }

  public static ApiClientConfig provideMapper(AppModule instance, NetworkStack networkStack) {
    // A null from provideNetworkClient fails here with the message below.
    return Preconditions.checkNotNull(instance.provideNetworkClient(networkStack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
