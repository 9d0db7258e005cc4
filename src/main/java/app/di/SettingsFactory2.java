/*
 * Supplies a WarningTypeMapper by calling AppModule.provideWarningTypeMapper with no arguments.
 * get() goes through provide() to proxyProvide(), which throws a NullPointerException when the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.device.WarningTypeMapper;

public final class SettingsFactory2 implements Factory<WarningTypeMapper> {
  private final AppModule module;

  public SettingsFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public WarningTypeMapper get() {
    return provide(module);
  }

  public static SettingsFactory2 create(AppModule module) {
    return new SettingsFactory2(module);
  }

  public static WarningTypeMapper provide(AppModule module) {
    return proxyProvide(module);
  }

  public static WarningTypeMapper proxyProvide(AppModule instance) {
    // This class keeps no instance; each call asks the module anew.
    return Preconditions.checkNotNull(instance.provideWarningTypeMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
