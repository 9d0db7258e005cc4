/*
 * Supplies a PaymentControllerApi client from AppModule.providePaymentControllerApi, which takes
 * no inputs. get() runs provide, which runs proxyProvide, and a null from the module is rejected
 * with NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.api.client.PaymentControllerApi;
import dagger.internal.Factory;

public final class PaymentControllerApiFactory implements Factory<PaymentControllerApi> {
  private final AppModule component;

  public PaymentControllerApiFactory(AppModule component) {
    this.component = component;
  }

  public static PaymentControllerApiFactory create(AppModule component) {
    return new PaymentControllerApiFactory(component);
  }

  public static PaymentControllerApi provide(AppModule component) {
    return proxyProvide(component);
  }

  public static PaymentControllerApi proxyProvide(AppModule instance) {
    return checkNotNull(instance.providePaymentControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentControllerApi get() {
    // No client is stored here, so every call asks the module again.
    return provide(component);
  }
}
