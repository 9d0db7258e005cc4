/*
 * Supplies a UrlShortener on each get() by taking a UrlControllerApi from the injected provider
 * and passing it to AppModule.provideUrlSyncAdapter. provideFromProviders resolves the dependency,
 * and provideInstance builds the result and null-checks it.
 */
package app.di;

import at.dalvinix.api.client.UrlControllerApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.UrlShortener;

public final class ApiClientFactory implements Factory<UrlShortener> {
  private final AppModule module;

  private final Provider<UrlControllerApi> urlControllerApiProvider;

  public ApiClientFactory(AppModule module, Provider<UrlControllerApi> urlControllerApiProvider) {
    this.module = module;
    this.urlControllerApiProvider = urlControllerApiProvider;
  }

  public static ApiClientFactory create(AppModule module,
      Provider<UrlControllerApi> urlControllerApiProvider) {
    return new ApiClientFactory(module, urlControllerApiProvider);
  }

  public static UrlShortener provideFromProviders(AppModule module,
      Provider<UrlControllerApi> urlControllerApiProvider) {
    return provideInstance(module, urlControllerApiProvider.get());
  }

  public static UrlShortener provideInstance(AppModule module,
      UrlControllerApi urlControllerApi) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(module.provideUrlSyncAdapter(urlControllerApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UrlShortener get() {
    // Nothing is cached here: every get() calls the provider and the module again.
    return provideFromProviders(module, urlControllerApiProvider);
  }
}
