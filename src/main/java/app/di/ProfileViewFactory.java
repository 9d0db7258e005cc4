/*
 * Builds ReferralMapper objects: each get() pulls a ReferralStatusMapper from routePointProvider
 * and passes it to AppModule.provideReferralMapper. The result is checked for null before it is
 * returned. The static provideInstance and proxyProvide methods let the same path run without a
 * factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.ReferralStatusMapper;
import app.mapper2.ReferralMapper;

public final class ProfileViewFactory implements Factory<ReferralMapper> {
  private final AppModule module;

  /**
   * Source of the ReferralStatusMapper dependency, resolved anew inside every get().
   */
  private final Provider<ReferralStatusMapper> routePointProvider;

  public ProfileViewFactory(AppModule module, Provider<ReferralStatusMapper> routePointProvider) {
    this.module = module;
    this.routePointProvider = routePointProvider;
  }

  public static ProfileViewFactory create(AppModule module,
      Provider<ReferralStatusMapper> routePointProvider) {
    return new ProfileViewFactory(module, routePointProvider);
  }

  public static ReferralMapper provideInstance(AppModule module,
      Provider<ReferralStatusMapper> routePointProvider) {
    return proxyProvide(module, routePointProvider.get());
  }

  public static ReferralMapper proxyProvide(AppModule instance,
      ReferralStatusMapper referralStatusMapper) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideReferralMapper(referralStatusMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReferralMapper get() {
    return provideInstance(this.module, this.routePointProvider);}
}
