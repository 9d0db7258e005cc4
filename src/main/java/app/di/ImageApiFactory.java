/*
 * Supplies an ImageControllerApi by calling AppModule.provideImageControllerApi, which takes no
 * dependencies. Each get() goes through provide() to proxyProvide() and fails with a
 * NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.api.client.ImageControllerApi;

public final class ImageApiFactory implements Factory<ImageControllerApi> {
  private final AppModule module;

  public ImageApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageControllerApi get() {
    return provide(module);
  }

  public static ImageApiFactory create(AppModule module) {
    return new ImageApiFactory(module);
  }

  public static ImageControllerApi provide(AppModule module) {
    return proxyProvide(module);
  }

  public static ImageControllerApi proxyProvide(AppModule instance) {
    // Nothing is cached here; every call asks the module for the API again.
    return Preconditions.checkNotNull(instance.provideImageControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
