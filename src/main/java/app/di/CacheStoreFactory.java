/*
 * Supplies an EmergencyConfigMapper from AppModule.provideEmergencyConfigMapper(), calling the
 * module anew on each get() and keeping no instance.
 */
package app.di;

import app.mapper2.EmergencyConfigMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory<EmergencyConfigMapper> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmergencyConfigMapper get() {
    return provideFromProviders(module);
  }

  public static CacheStoreFactory create(AppModule module) {
    return new CacheStoreFactory(module);
  }

  public static EmergencyConfigMapper provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static EmergencyConfigMapper provideNonNull(AppModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // the mapper handed out is never null.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
