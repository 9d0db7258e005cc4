/*
 * Supplies a BikeModelMapper2 through AppModule.provideBikeModelDtoMapper, which takes no inputs.
 * get(), provide and proxyProvide form a straight chain, and a null from the module becomes a
 * NullPointerException with the fixed message.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper2.BikeModelMapper2;
import dagger.internal.Factory;

public final class CacheEntityFactory implements Factory<BikeModelMapper2> {
  private final AppModule component;

  public CacheEntityFactory(AppModule component) {
    this.component = component;
  }

  public static CacheEntityFactory create(AppModule component) {
    return new CacheEntityFactory(component);
  }

  public static BikeModelMapper2 provide(AppModule component) {
    return proxyProvide(component);
  }

  public static BikeModelMapper2 proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideBikeModelDtoMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeModelMapper2 get() {
    // Each call reaches the module again.
    return provide(component);
  }
}
