/*
 * Supplies a PublicUserMapper from AppModule.providePublicUserMapper, which takes no inputs. get()
 * runs provide, then proxyProvide, and a null from the module becomes NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper2.PublicUserMapper;
import dagger.internal.Factory;

public final class PublicUserMapperFactory2 implements Factory<PublicUserMapper> {
  private final AppModule component;

  public PublicUserMapperFactory2(AppModule component) {
    this.component = component;
  }

  public static PublicUserMapperFactory2 create(AppModule component) {
    return new PublicUserMapperFactory2(component);
  }

  public static PublicUserMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static PublicUserMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.providePublicUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicUserMapper get() {
    // Each call reaches the module anew; nothing is cached.
    return provide(component);
  }
}
