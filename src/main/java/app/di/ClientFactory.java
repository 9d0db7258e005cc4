/*
 * Supplies a push Client made by AppModule.provideWdwClient from a Context, a Store and a
 * PushConfig, each taken from its provider only when get() runs. The result is null-checked and
 * not cached, so each get() calls the module again.
 */
package app.di;

import android.content.Context;

import push.Client;
import push.Store;
import push.PushConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<Client> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Store> storeProvider;

  /**
   * cacheProvider supplies the PushConfig that is passed as the third module argument.
   */
  private final Provider<PushConfig> cacheProvider;

  public ClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<PushConfig> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Client get() {
    return provideFromProviders(module, contextProvider, storeProvider, cacheProvider);
  }

  /**
   * Builds the factory without calling any provider.
   */
  public static ClientFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<PushConfig> cacheProvider) {
    return new ClientFactory(module, contextProvider, storeProvider, cacheProvider);
  }

  public static Client provideFromProviders(AppModule instance, Provider<Context> contextProvider,
      Provider<Store> storeProvider, Provider<PushConfig> cacheProvider) {
    // Providers are read left to right: context, then store, then cache.
    return provideNonNull(instance, contextProvider.get(), storeProvider.get(), cacheProvider.get());
  }

  public static Client provideNonNull(AppModule instance, Context context, Store store,
      PushConfig cache) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWdwClient(context, store, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
