/*
 * Creates a StorageService by passing an AuthenticationService, obtained from the injected
 * provider, to AppModule.provideStorageService. get() resolves the dependency through
 * provideFromProviders and builds the result in provideInstance.
 */
package app.di;

import auth.AuthenticationService;
import app.account.StorageService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheConfigHolderFactory implements Factory<StorageService> {
  private final AppModule module;

  /**
   * Source of the AuthenticationService handed to provideStorageService; it is read again on each
   * get() rather than stored.
   */
  private final Provider<AuthenticationService> cacheConfigProvider;

  public CacheConfigHolderFactory(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider) {
    this.module = module;
    this.cacheConfigProvider = cacheConfigProvider;
  }

  public static CacheConfigHolderFactory create(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider) {
    return new CacheConfigHolderFactory(module, cacheConfigProvider);
  }

  public static StorageService provideFromProviders(AppModule module,
      Provider<AuthenticationService> cacheConfigProvider) {
    return provideInstance(module, cacheConfigProvider.get());
  }

  public static StorageService provideInstance(AppModule module,
      AuthenticationService cacheConfig) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideStorageService(cacheConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StorageService get() {
    return provideFromProviders(module, cacheConfigProvider);
  }
}
