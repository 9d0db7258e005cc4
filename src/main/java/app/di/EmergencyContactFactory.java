/*
 * Supplies an EmergencyContactRepository by passing an EmergencyContactModelMapper from its
 * provider to AppModule.provideEmergencyContactRepository. get() goes through provideInstance,
 * which fetches the mapper, and then proxyProvideEmergencyContact, which calls the module and
 * throws a NullPointerException if the module returns null. No result is kept, so each get() asks
 * the provider and the module again.
 */
package app.di;

import app.model.EmergencyContactRepository;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyContactFactory implements Factory<EmergencyContactRepository> {
  private final AppModule module;

  private final Provider<EmergencyContactModelMapper> emergencyContactMapperProvider;

  /**
   * Only stores the references; the mapper provider is not called until get().
   */
  public EmergencyContactFactory(AppModule module,
      Provider<EmergencyContactModelMapper> emergencyContactMapperProvider) {
    this.module = module;
    this.emergencyContactMapperProvider = emergencyContactMapperProvider;
  }

  @Override
  public EmergencyContactRepository get() {
    return provideInstance(module, emergencyContactMapperProvider);
  }

  public static EmergencyContactFactory create(AppModule module,
      Provider<EmergencyContactModelMapper> emergencyContactMapperProvider) {
    return new EmergencyContactFactory(module, emergencyContactMapperProvider);
  }

  public static EmergencyContactRepository provideInstance(AppModule instance,
      Provider<EmergencyContactModelMapper> emergencyContactMapperProvider) {
    return proxyProvideEmergencyContact(instance, emergencyContactMapperProvider.get());
  }

  public static EmergencyContactRepository proxyProvideEmergencyContact(AppModule instance,
      EmergencyContactModelMapper emergencyContactModelMapper) {
    return Preconditions.checkNotNull(instance.provideEmergencyContactRepository(emergencyContactModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
