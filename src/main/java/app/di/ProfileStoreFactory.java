/*
 * Supplies a TourUploadApi from AppModule.provideTourApiHelper, given an AuthenticationService.
 * get() passes the stored provider to provideInstance, which fetches the service.
 * proxyProvideProfileStore then calls the module and throws a NullPointerException if it returns
 * null. Each get() fetches the service and calls the module again.
 */
package app.di;

import auth.AuthenticationService;
import app.network.TourUploadApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileStoreFactory implements Factory<TourUploadApi> {
  private final AppModule module;

  /**
   * Supplies the AuthenticationService, the module method's only argument.
   */
  private final Provider<AuthenticationService> dataSourceProvider;

  public ProfileStoreFactory(AppModule module,
      Provider<AuthenticationService> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TourUploadApi get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static ProfileStoreFactory create(AppModule module,
      Provider<AuthenticationService> dataSourceProvider) {
    return new ProfileStoreFactory(module, dataSourceProvider);
  }

  public static TourUploadApi provideInstance(AppModule instance,
      Provider<AuthenticationService> dataSourceProvider) {
    return proxyProvideProfileStore(instance, dataSourceProvider.get());
  }

  public static TourUploadApi proxyProvideProfileStore(AppModule instance,
      AuthenticationService authenticationService) {
    return Preconditions.checkNotNull(instance.provideTourApiHelper(authenticationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
