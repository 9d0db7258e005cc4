package app.di;

import at.dalvinix.api.ApiInvoker;
import config.ApiClientConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ApiInvoker, built from ApiClientConfig via AppModule.provideApiInvoker. Each get()
 * resolves the config provider and calls the module again.
 */
public final class ApiInvokerFactory implements Factory<ApiInvoker> {
  private final AppModule module;

  private final Provider<ApiClientConfig> clientProvider;

  public ApiInvokerFactory(AppModule module, Provider<ApiClientConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ApiInvokerFactory create(AppModule module,
      Provider<ApiClientConfig> clientProvider) {
    return new ApiInvokerFactory(module, clientProvider);
  }

  public static ApiInvoker provideInstance(AppModule module,
      Provider<ApiClientConfig> clientProvider) {
    return proxyProvide(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ApiInvoker proxyProvide(AppModule instance, ApiClientConfig apiClientConfig) {
    return Preconditions.checkNotNull(instance.provideApiInvoker(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiInvoker get() {
    return provideInstance(this.module, this.clientProvider);}
}
