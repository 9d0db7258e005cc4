/*
 * Supplies an ImageModelMapper from AppModule.provideImageModelMapper(), calling the module again
 * on every get() and keeping no instance here.
 */
package app.di;

import at.dalvinix.model.mapper.ImageModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModelMapperFactory implements Factory<ImageModelMapper> {
  private final AppModule module;

  public ImageModelMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageModelMapper get() {
    return provideFromProviders(module);
  }

  public static ImageModelMapperFactory create(AppModule module) {
    return new ImageModelMapperFactory(module);
  }

  public static ImageModelMapper provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static ImageModelMapper provideNonNull(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of returning
    // null to the caller.
    return Preconditions.checkNotNull(instance.provideImageModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
