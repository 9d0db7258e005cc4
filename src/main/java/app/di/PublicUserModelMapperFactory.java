/*
 * Supplies a PublicUserModelMapper from AppModule.providePublicUserModelMapper, which takes no
 * inputs. get() runs provide, which runs proxyProvide, and a null from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.model.mapper.PublicUserModelMapper;
import dagger.internal.Factory;

public final class PublicUserModelMapperFactory implements Factory<PublicUserModelMapper> {
  private final AppModule component;

  public PublicUserModelMapperFactory(AppModule component) {
    this.component = component;
  }

  public static PublicUserModelMapperFactory create(AppModule component) {
    return new PublicUserModelMapperFactory(component);
  }

  public static PublicUserModelMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static PublicUserModelMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.providePublicUserModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicUserModelMapper get() {
    // No mapper is held between calls, so every get() invokes the module again.
    return provide(component);
  }
}
