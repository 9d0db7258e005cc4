/*
 * Supplies a BikeModelModelMapper from AppModule.provideBikeModelModelMapper, which takes no
 * inputs. get() goes through provide to proxyProvide, and a null from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.model.mapper.BikeModelModelMapper;
import dagger.internal.Factory;

public final class BikeModelModelMapperFactory implements Factory<BikeModelModelMapper> {
  private final AppModule component;

  public BikeModelModelMapperFactory(AppModule component) {
    this.component = component;
  }

  public static BikeModelModelMapperFactory create(AppModule component) {
    return new BikeModelModelMapperFactory(component);
  }

  public static BikeModelModelMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static BikeModelModelMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideBikeModelModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeModelModelMapper get() {
    // No instance is cached here, so every call invokes the module method again.
    return provide(component);
  }
}
