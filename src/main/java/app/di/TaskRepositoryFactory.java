/*
 * Supplies an EmergencyConfigService built by AppModule.provideEmergencyConfigService from an
 * EmergencyConfigRepository. get() fetches the repository from its provider on each call and
 * passes it to the static provideEmergencyConfigService, which is also where provideFromProviders
 * ends.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.EmergencyConfigRepository;

import app.service.EmergencyConfigService;

public final class TaskRepositoryFactory implements Factory<EmergencyConfigService> {
  private final AppModule module;

  private final Provider<EmergencyConfigRepository> repositoryProvider;

  public TaskRepositoryFactory(AppModule module,
      Provider<EmergencyConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmergencyConfigService get() {
    // The repository provider is consulted on every call; this factory keeps no service between
    // calls.
    return provideEmergencyConfigService(module, repositoryProvider.get());
  }

  public static TaskRepositoryFactory create(AppModule module,
      Provider<EmergencyConfigRepository> repositoryProvider) {
    return new TaskRepositoryFactory(module, repositoryProvider);
  }

  public static EmergencyConfigService provideFromProviders(AppModule module,
      Provider<EmergencyConfigRepository> repositoryProvider) {
    return provideEmergencyConfigService(module, repositoryProvider.get());
  }

  public static EmergencyConfigService provideEmergencyConfigService(AppModule instance,
      EmergencyConfigRepository repository) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEmergencyConfigService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
