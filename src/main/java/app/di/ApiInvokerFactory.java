/*
 * Builds ApiInvoker objects from a BasicNetwork taken from clientProvider, passing it to
 * AppModule.provideApiClient. get() goes through provideInstance, which resolves the provider, and
 * then through proxyProvide, which calls the module and checks the result for null.
 */
package app.di;

import at.dalvinix.api.ApiInvoker;
import com.android.volley.toolbox.BasicNetwork;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ApiInvoker, built from BasicNetwork via AppModule.provideApiInvoker. Each get()
 * resolves the config provider and calls the module again.
 */
public final class ApiInvokerFactory implements Factory<ApiInvoker> {
  private final AppModule module;

  /**
   * Supplies the BasicNetwork argument. get() is called on it once per ApiInvoker built, so
   * whether the network is shared depends on this provider.
   */
  private final Provider<BasicNetwork> clientProvider;

  public ApiInvokerFactory(AppModule module, Provider<BasicNetwork> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ApiInvokerFactory create(AppModule module,
      Provider<BasicNetwork> clientProvider) {
    return new ApiInvokerFactory(module, clientProvider);
  }

  public static ApiInvoker provideInstance(AppModule module,
      Provider<BasicNetwork> clientProvider) {
    return proxyProvide(module, clientProvider.get());
  }

  public static ApiInvoker proxyProvide(AppModule instance, BasicNetwork apiClientConfig) {
    // Throws NullPointerException if provideApiClient returns null, so no null invoker is
    // injected.
    return Preconditions.checkNotNull(instance.provideApiClient(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiInvoker get() {
    return provideInstance(this.module, this.clientProvider);}
}
