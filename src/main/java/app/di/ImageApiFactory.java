package app.di;

import at.dalvinix.api.client.ImageControllerApi;

/**
 * Builds an ImageControllerApi from provideImageControllerApi. It takes no injected dependencies.
 */
public final class ImageApiFactory implements n7.b_2<ImageControllerApi> {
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
    return n7.d_2.c(instance.provideImageControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
