/*
 * Builds ApiController objects from an ApiInvoker and an AuthenticationService. get() calls
 * provideInstance, which resolves invokerProvider and then settingsProvider and passes both to
 * proxyProvide. There, AppModule.provideApiController creates the controller and checkNotNull
 * rejects null. No instance is stored, so each get() may produce a new controller unless the
 * module or an outer wrapper shares one.
 */
package app.di;

import at.dalvinix.api.ApiInvoker;
import at.dalvinix.dal.sync.ApiController;
import auth.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncManagerFactory2 implements Factory<ApiController> {
  private final AppModule module;

  /**
   * Source of the ApiInvoker, the same type that ApiInvokerFactory produces. It is passed first to
   * the module.
   */
  private final Provider<ApiInvoker> invokerProvider;

  /**
   * Supplies the AuthenticationService, which is resolved after the invoker on each get().
   */
  private final Provider<AuthenticationService> settingsProvider;

  public SyncManagerFactory2(AppModule module, Provider<ApiInvoker> invokerProvider,
      Provider<AuthenticationService> settingsProvider) {
    this.module = module;
    this.invokerProvider = invokerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SyncManagerFactory2 create(AppModule module,
      Provider<ApiInvoker> invokerProvider, Provider<AuthenticationService> settingsProvider) {
    return new SyncManagerFactory2(module, invokerProvider, settingsProvider);
  }

  public static ApiController provideInstance(AppModule module,
      Provider<ApiInvoker> invokerProvider, Provider<AuthenticationService> settingsProvider) {
    return proxyProvide(module, invokerProvider.get(), settingsProvider.get());
  }

  public static ApiController proxyProvide(AppModule instance, ApiInvoker invoker,
      AuthenticationService authenticationService) {
    return Preconditions.checkNotNull(instance.provideApiController(invoker, authenticationService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiController get() {
    return provideInstance(this.module, this.invokerProvider, this.settingsProvider);}
}
