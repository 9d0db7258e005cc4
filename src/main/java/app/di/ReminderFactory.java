/*
 * Provides CountryCodeMapper objects by calling AppModule.provideMobilePurchaseCountryEnumMapper
 * on each get(). No instance is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.CountryCodeMapper;

public final class ReminderFactory implements Factory<CountryCodeMapper> {
  private final AppModule module;

  public ReminderFactory(AppModule module) {
    this.module = module;
  }

  public static ReminderFactory create(AppModule module) {
    return new ReminderFactory(module);
  }

  public static CountryCodeMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static CountryCodeMapper proxyProvide(AppModule instance) {
    // The module method's name differs from the returned type; the binding this factory serves is
    // CountryCodeMapper. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideMobilePurchaseCountryEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCodeMapper get() {
    return provideInstance(this.module);}
}
