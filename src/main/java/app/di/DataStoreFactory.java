/*
 * Supplies an EnvironmentMapper by calling AppModule.provideMobilePurchaseEnvironmentEnumMapper,
 * which needs no other dependency. Every get() calls the module again and throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mapper.EnvironmentMapper;

public final class DataStoreFactory implements Factory<EnvironmentMapper> {
  private final AppModule module;

  public DataStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentMapper get() {
    return provide(module);
  }

  public static DataStoreFactory create(AppModule module) {
    return new DataStoreFactory(module);
  }

  public static EnvironmentMapper provide(AppModule module) {
    return proxyProvide(module);
  }

  public static EnvironmentMapper proxyProvide(AppModule instance) {
    // Whether repeated calls share one mapper depends only on the module method.
    return Preconditions.checkNotNull(instance.provideMobilePurchaseEnvironmentEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
