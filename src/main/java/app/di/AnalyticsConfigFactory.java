/*
 * Supplies a PushConfig by calling AppModule.providePushConfig with no inputs on every get call.
 * Nothing is cached here, so repeated calls reach the module each time.
 */
package app.di;

import push.PushConfig;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class AnalyticsConfigFactory implements Factory<PushConfig> {
  private final AppModule module;

  public AnalyticsConfigFactory(AppModule module) {
    this.module = module;
  }

  public static AnalyticsConfigFactory create(AppModule module) {
    return new AnalyticsConfigFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideWdwPushConfig()}.
   */
  public static PushConfig proxyProvide(AppModule module) {
    return provideInstance(module);
  }

  /**
   * Proxies {@link AppModule#provideWdwPushConfig()}.
   */
  public static PushConfig provideInstance(AppModule module) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null PushConfig.
    return checkNotNull(module.providePushConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushConfig get() {
    return proxyProvide(module);
  }
}
