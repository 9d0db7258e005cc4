/*
 * Produces a UrlShortenService by combining an AuthenticationService, an ApiController and a
 * UrlShortener, each fetched from its own provider, in AppModule.provideUrlSyncService. get()
 * passes the stored providers to provideFromProviders, which resolves them, and on to
 * provideInstance, which calls the module and null-checks the result.
 */
package app.di;

import app.remote.UrlShortener;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.UrlShortenService;
import auth.AuthenticationService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncCoordinatorFactory implements Factory<UrlShortenService> {
  private final AppModule module;

  private final Provider<AuthenticationService> cacheConfigProvider;

  private final Provider<ApiController> syncConfigProvider;

  /**
   * Supplies the UrlShortener argument, the type that ApiClientFactory produces.
   */
  private final Provider<UrlShortener> apiClientProvider;

  public SyncCoordinatorFactory(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider,
      Provider<ApiController> syncConfigProvider,
      Provider<UrlShortener> apiClientProvider) {
    this.module = module;
    this.cacheConfigProvider = cacheConfigProvider;
    this.syncConfigProvider = syncConfigProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static SyncCoordinatorFactory create(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider,
      Provider<ApiController> syncConfigProvider,
      Provider<UrlShortener> apiClientProvider) {
    return new SyncCoordinatorFactory(module, cacheConfigProvider, syncConfigProvider, apiClientProvider);
  }

  public static UrlShortenService provideFromProviders(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider,
      Provider<ApiController> syncConfigProvider,
      Provider<UrlShortener> apiClientProvider) {
    // Dependencies are resolved in parameter order on each call: authentication service, then API
    // controller, then URL shortener.
    return provideInstance(module, cacheConfigProvider.get(), syncConfigProvider.get(), apiClientProvider.get());
  }

  public static UrlShortenService provideInstance(AppModule module,
      AuthenticationService cacheConfig, ApiController syncConfig,
      UrlShortener apiClient) {
    // The module receives the three values in this order; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUrlSyncService(cacheConfig, syncConfig, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UrlShortenService get() {
    return provideFromProviders(module, cacheConfigProvider, syncConfigProvider, apiClientProvider);
  }
}
