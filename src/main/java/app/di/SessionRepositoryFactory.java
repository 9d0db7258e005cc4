/*
 * Supplies an ImageCreationMapper from AppModule.provideImageCreationMapper(), calling the module
 * again on each get() with no dependencies and no caching.
 */
package app.di;

import app.mapper2.ImageCreationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionRepositoryFactory implements Factory<ImageCreationMapper> {
  private final AppModule module;

  public SessionRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageCreationMapper get() {
    return provideFromProviders(module);
  }

  public static SessionRepositoryFactory create(AppModule module) {
    return new SessionRepositoryFactory(module);
  }

  public static ImageCreationMapper provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static ImageCreationMapper provideNonNull(AppModule instance) {
    // A null from the module throws NullPointerException with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(instance.provideImageCreationMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
