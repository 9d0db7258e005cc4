/*
 * Supplies an EmergencyConfigUpdateMapper by calling AppModule.provideEmergencyConfigUpdateMapper,
 * which takes no arguments, via get(), provideFromProviders and provideInstance.
 */
package app.di;

import app.mapper2.EmergencyConfigUpdateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<EmergencyConfigUpdateMapper> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }

  public static EmergencyConfigUpdateMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static EmergencyConfigUpdateMapper provideInstance(AppModule module) {
    // There is no caching in this class, so every get() yields whatever the module returns next; a
    // null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEmergencyConfigUpdateMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmergencyConfigUpdateMapper get() {
    return provideFromProviders(module);
  }
}
