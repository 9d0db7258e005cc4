/*
 * Supplies a ReferralControllerApi by calling AppModule.provideReferralControllerApi with no
 * inputs on every get call, keeping no copy between calls.
 */
package app.di;

import at.dalvinix.api.client.ReferralControllerApi;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class ReferralApiFactory implements Factory<ReferralControllerApi> {
  private final AppModule module;

  public ReferralApiFactory(AppModule module) {
    this.module = module;
  }

  public static ReferralApiFactory create(AppModule module) {
    return new ReferralApiFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideReferralControllerApi()}.
   */
  public static ReferralControllerApi proxyProvide(AppModule module) {
    return provideInstance(module);
  }

  /**
   * Proxies {@link AppModule#provideReferralControllerApi()}.
   */
  public static ReferralControllerApi provideInstance(AppModule module) {
    // checkNotNull returns the module's API client unchanged, or throws a NullPointerException
    // with this message when the module yields null.
    return checkNotNull(module.provideReferralControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReferralControllerApi get() {
    return proxyProvide(module);
  }
}
