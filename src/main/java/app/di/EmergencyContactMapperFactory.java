/*
 * Supplies an EmergencyContactModelMapper by calling AppModule.provideEmergencyContactModelMapper,
 * which takes no arguments, so the factory holds only the module. get(), provideFromProviders and
 * provideInstance form a plain chain that ends in the module call and a null check.
 */
package app.di;

import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyContactMapperFactory implements Factory<EmergencyContactModelMapper> {
  private final AppModule module;

  public EmergencyContactMapperFactory(AppModule module) {
    this.module = module;
  }

  public static EmergencyContactMapperFactory create(AppModule module) {
    return new EmergencyContactMapperFactory(module);
  }

  public static EmergencyContactModelMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static EmergencyContactModelMapper provideInstance(AppModule module) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEmergencyContactModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmergencyContactModelMapper get() {
    return provideFromProviders(module);
  }
}
