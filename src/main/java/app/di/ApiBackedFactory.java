/*
 * Supplies an AppStartupTracker by resolving the ApplicationControllerApi and passing it to
 * AppModule.provideApplicationSyncAdapter. get() goes through provide() to proxyProvide(). The API
 * is looked up again on each call, and a null result from the module is rejected with a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.api.client.ApplicationControllerApi;

import app.remote.AppStartupTracker;

import javax.inject.Provider;

public final class ApiBackedFactory implements Factory<AppStartupTracker> {
  private final AppModule module;

  /**
   * Resolved once per get() call and never at construction.
   */
  private final Provider<ApplicationControllerApi> applicationControllerApiProvider;

  public ApiBackedFactory(AppModule module,
      Provider<ApplicationControllerApi> applicationControllerApiProvider) {
    this.module = module;
    this.applicationControllerApiProvider = applicationControllerApiProvider;
  }

  @Override
  public AppStartupTracker get() {
    return provide(module, applicationControllerApiProvider);
  }

  public static ApiBackedFactory create(AppModule module,
      Provider<ApplicationControllerApi> applicationControllerApiProvider) {
    return new ApiBackedFactory(module, applicationControllerApiProvider);
  }

  public static AppStartupTracker provide(AppModule module,
      Provider<ApplicationControllerApi> applicationControllerApiProvider) {
    return proxyProvide(module, applicationControllerApiProvider.get());
  }

  public static AppStartupTracker proxyProvide(AppModule instance,
      ApplicationControllerApi applicationControllerApi) {
    // A null from provideApplicationSyncAdapter fails here with a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideApplicationSyncAdapter(applicationControllerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
