/*
 * Supplies an OkHttpClient from AppModule.provideOkHttpClient, which takes no arguments. get()
 * leads through provideInstance to proxyProvideOkHttpClient, which throws a NullPointerException
 * if the module returns null. The factory holds no client, so each get() calls the module again.
 */
package app.di;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClientFactory create(AppModule module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(AppModule instance) {
    return proxyProvideOkHttpClient(instance);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
