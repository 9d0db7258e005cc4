/*
 * Supplies an EmergencyConfigRepository built by AppModule.provideEmergencyConfigRepository from
 * two mappers, one for emergency configs and one for emergency contacts. get() resolves both
 * mapper providers and passes the mappers on. The static helpers offer the same path without a
 * factory instance.
 */
package app.di;

import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.EmergencyConfigRepository;

public final class EmergencyMapperGroupFactory implements Factory<EmergencyConfigRepository> {
  private final AppModule module;

  private final Provider<EmergencyConfigModelMapper> emergencyConfigModelMapperProvider;

  private final Provider<EmergencyContactModelMapper> emergencyContactModelMapperProvider;

  public EmergencyMapperGroupFactory(AppModule module,
      Provider<EmergencyConfigModelMapper> emergencyConfigModelMapperProvider,
      Provider<EmergencyContactModelMapper> emergencyContactModelMapperProvider) {
    // The constructor only stores the providers, so neither mapper is created until get() runs.
    this.module = module;
    this.emergencyConfigModelMapperProvider = emergencyConfigModelMapperProvider;
    this.emergencyContactModelMapperProvider = emergencyContactModelMapperProvider;
  }

  @Override
  public EmergencyConfigRepository get() {
    // Arguments are evaluated left to right, so the config mapper is resolved before the contact
    // mapper. Nothing is cached between calls.
    return provideEmergencyConfigRepository(module, emergencyConfigModelMapperProvider.get(), emergencyContactModelMapperProvider.get());
  }

  public static EmergencyMapperGroupFactory create(AppModule module,
      Provider<EmergencyConfigModelMapper> emergencyConfigModelMapperProvider,
      Provider<EmergencyContactModelMapper> emergencyContactModelMapperProvider) {
    return new EmergencyMapperGroupFactory(module, emergencyConfigModelMapperProvider, emergencyContactModelMapperProvider);
  }

  public static EmergencyConfigRepository provideFromProviders(AppModule module,
      Provider<EmergencyConfigModelMapper> emergencyConfigModelMapperProvider,
      Provider<EmergencyContactModelMapper> emergencyContactModelMapperProvider) {
    // Static equivalent of get(), resolving the same two providers in the same order.
    return provideEmergencyConfigRepository(module, emergencyConfigModelMapperProvider.get(), emergencyContactModelMapperProvider.get());
  }

  public static EmergencyConfigRepository provideEmergencyConfigRepository(AppModule instance,
      EmergencyConfigModelMapper emergencyConfigModelMapper,
      EmergencyContactModelMapper emergencyContactModelMapper) {
    // The two mappers are passed in config-then-contact order. A null repository from the module
    // is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigRepository(emergencyConfigModelMapper, emergencyContactModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
