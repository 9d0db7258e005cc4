/*
 * Supplies a PaymentSyncService built by AppModule.providePaymentSyncService from an
 * AuthenticationService, an ApiController and a PaymentSyncAdapter. get() passes the stored
 * providers to provide, which resolves each once and hands them to proxyProvide. A null service
 * from the module ends in NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import auth.AuthenticationService;
import app.remote.PaymentSyncAdapter;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.PaymentSyncService;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncWorkerFactory3 implements Factory<PaymentSyncService> {
  private final AppModule component;

  private final Provider<AuthenticationService> authenticationService;

  private final Provider<ApiController> apiController;

  /**
   * Supplies the PaymentSyncAdapter, which is passed third to the module.
   */
  private final Provider<PaymentSyncAdapter> paymentSync;

  public SyncWorkerFactory3(AppModule component, Provider<AuthenticationService> authenticationService,
      Provider<ApiController> apiController, Provider<PaymentSyncAdapter> paymentSync) {
    this.component = component;
    this.authenticationService = authenticationService;
    this.apiController = apiController;
    this.paymentSync = paymentSync;
  }

  public static SyncWorkerFactory3 create(AppModule component,
      Provider<AuthenticationService> authenticationService, Provider<ApiController> apiController,
      Provider<PaymentSyncAdapter> paymentSync) {
    return new SyncWorkerFactory3(component, authenticationService, apiController, paymentSync);
  }

  public static PaymentSyncService provide(AppModule component,
      Provider<AuthenticationService> authenticationService, Provider<ApiController> apiController,
      Provider<PaymentSyncAdapter> paymentSync) {
    // Resolves the authentication service, then the API controller, then the payment sync adapter.
    // An exception from any one stops the later ones and the module call.
    return proxyProvide(component, authenticationService.get(), apiController.get(), paymentSync.get());
  }

  public static PaymentSyncService proxyProvide(AppModule instance,
      AuthenticationService authenticationService, ApiController apiController, PaymentSyncAdapter paymentSync) {
    return checkNotNull(instance.providePaymentSyncService(authenticationService, apiController, paymentSync), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentSyncService get() {
    // Nothing is cached, so each call resolves all three providers and builds through the module
    // again.
    return provide(component, authenticationService, apiController, paymentSync);
  }
}
