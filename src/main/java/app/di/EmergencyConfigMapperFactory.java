/*
 * Builds an EmergencyConfigModelMapper on top of an EmergencyContactModelMapper: get() takes the
 * contact mapper from its provider and hands it to AppModule.provideEmergencyConfigModelMapper.
 * The static create and provideFromProviders mirror the constructor and get() for callers that
 * hold providers but no factory instance.
 */
package app.di;

import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmergencyConfigMapperFactory implements Factory<EmergencyConfigModelMapper> {
  private final AppModule module;

  /**
   * Source of the contact mapper that the config mapper is built from; it is queried once per
   * get() call.
   */
  private final Provider<EmergencyContactModelMapper> contactMapperProvider;

  public EmergencyConfigMapperFactory(AppModule module,
      Provider<EmergencyContactModelMapper> contactMapperProvider) {
    this.module = module;
    this.contactMapperProvider = contactMapperProvider;
  }

  @Override
  public EmergencyConfigModelMapper get() {
    return provideEmergencyConfigMapper(module, contactMapperProvider.get());
  }

  public static EmergencyConfigMapperFactory create(AppModule module,
      Provider<EmergencyContactModelMapper> contactMapperProvider) {
    return new EmergencyConfigMapperFactory(module, contactMapperProvider);
  }

  public static EmergencyConfigModelMapper provideFromProviders(AppModule module,
      Provider<EmergencyContactModelMapper> contactMapperProvider) {
    return provideEmergencyConfigMapper(module, contactMapperProvider.get());
  }

  public static EmergencyConfigModelMapper provideEmergencyConfigMapper(
      AppModule instance, EmergencyContactModelMapper contactMapper) {
    // Rejects a null mapper from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigModelMapper(contactMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
