/*
 * Supplies a ProductTypeMapper by calling AppModule.provideMobilePurchaseProductTypeEnumMapper,
 * which needs no dependencies. Every get() reaches the module again through provide() and
 * proxyProvide(), and a null result throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mapper.ProductTypeMapper;

public final class RepositoryFactory implements Factory<ProductTypeMapper> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProductTypeMapper get() {
    return provide(module);
  }

  public static RepositoryFactory create(AppModule module) {
    return new RepositoryFactory(module);
  }

  public static ProductTypeMapper provide(AppModule module) {
    return proxyProvide(module);
  }

  public static ProductTypeMapper proxyProvide(AppModule instance) {
    // Reuse of one mapper across calls depends solely on the module method.
    return Preconditions.checkNotNull(instance.provideMobilePurchaseProductTypeEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
