/*
 * Builds a PaymentSyncAdapter on demand: get() hands the module and the four stored providers to
 * provideInstance. provideInstance fetches the payment API and the three mappers in field order
 * and passes them to proxyProvidePaymentService. That method calls the module and throws a
 * NullPointerException with its message if the module returns null. No instance is kept, so each
 * get() fetches from all four providers and calls the module again.
 */
package app.di;

import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.ProductTypeMapper;
import app.remote.PaymentSyncAdapter;
import at.dalvinix.api.client.PaymentControllerApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PaymentSyncAdapter via providePaymentSyncAdapter from the payment API and three
 * mappers. The names of the mapper fields refer to request, response and record, yet they hold the
 * country code, environment and product type mappers.
 */
public final class PaymentServiceFactory implements Factory<PaymentSyncAdapter> {
  private final AppModule module;

  /**
   * Supplies the PaymentControllerApi, the module method's first argument.
   */
  private final Provider<PaymentControllerApi> paymentApiProvider;

  private final Provider<CountryCodeMapper> paymentRequestProvider;

  private final Provider<EnvironmentMapper> paymentResponseProvider;

  private final Provider<ProductTypeMapper> paymentRecordProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public PaymentServiceFactory(AppModule module,
      Provider<PaymentControllerApi> paymentApiProvider,
      Provider<CountryCodeMapper> paymentRequestProvider,
      Provider<EnvironmentMapper> paymentResponseProvider,
      Provider<ProductTypeMapper> paymentRecordProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.paymentRequestProvider = paymentRequestProvider;
    this.paymentResponseProvider = paymentResponseProvider;
    this.paymentRecordProvider = paymentRecordProvider;
  }

  @Override
  public PaymentSyncAdapter get() {
    return provideInstance(module, paymentApiProvider, paymentRequestProvider, paymentResponseProvider, paymentRecordProvider);
  }

  public static PaymentServiceFactory create(AppModule module,
      Provider<PaymentControllerApi> paymentApiProvider,
      Provider<CountryCodeMapper> paymentRequestProvider,
      Provider<EnvironmentMapper> paymentResponseProvider,
      Provider<ProductTypeMapper> paymentRecordProvider) {
    return new PaymentServiceFactory(module, paymentApiProvider, paymentRequestProvider, paymentResponseProvider, paymentRecordProvider);
  }

  public static PaymentSyncAdapter provideInstance(AppModule instance,
      Provider<PaymentControllerApi> paymentApiProvider,
      Provider<CountryCodeMapper> paymentRequestProvider,
      Provider<EnvironmentMapper> paymentResponseProvider,
      Provider<ProductTypeMapper> paymentRecordProvider) {
    // Java evaluates these arguments left to right, so the API is fetched first and the
    // ProductTypeMapper last. If a provider throws, the providers after it are not called and the
    // module is not reached.
    return proxyProvidePaymentService(instance, paymentApiProvider.get(), paymentRequestProvider.get(), paymentResponseProvider.get(), paymentRecordProvider.get());
  }

  public static PaymentSyncAdapter proxyProvidePaymentService(AppModule instance,
      PaymentControllerApi paymentControllerApi,
      CountryCodeMapper countryCodeMapper,
      EnvironmentMapper environmentMapper,
      ProductTypeMapper productTypeMapper) {
    // The four arguments reach the module in the order of its parameters: API, country code
    // mapper, environment mapper, product type mapper.
    return Preconditions.checkNotNull(instance.providePaymentSyncAdapter(paymentControllerApi, countryCodeMapper, environmentMapper, productTypeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
