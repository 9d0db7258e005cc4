/*
 * Supplies an ImageMapper from AppModule.provideImageMapper(), calling the module again on every
 * get() with no dependencies and no caching.
 */
package app.di;

import app.mapper2.ImageMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionFactory implements Factory<ImageMapper> {
  private final AppModule module;

  public UserSessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageMapper get() {
    return provideFromProviders(module);
  }

  public static UserSessionFactory create(AppModule module) {
    return new UserSessionFactory(module);
  }

  public static ImageMapper provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static ImageMapper provideNonNull(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideImageMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
