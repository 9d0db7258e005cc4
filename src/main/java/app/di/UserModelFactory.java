/*
 * Supplies UserRepository objects by resolving a UserModelMapper from mapperProvider and passing
 * it to AppModule.provideUserRepository on every get(), with no caching. UserSyncTaskFactory
 * consumes the same repository type.
 */
package app.di;

import at.dalvinix.model.mapper.UserModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.UserRepository;

public final class UserModelFactory implements Factory<UserRepository> {
  private final AppModule module;

  /**
   * Supplies the mapper the repository is constructed with, resolved once per get().
   */
  private final Provider<UserModelMapper> mapperProvider;

  public UserModelFactory(AppModule module, Provider<UserModelMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static UserModelFactory create(AppModule module,
      Provider<UserModelMapper> mapperProvider) {
    return new UserModelFactory(module, mapperProvider);
  }

  public static UserRepository provideInstance(AppModule module,
      Provider<UserModelMapper> mapperProvider) {
    return proxyProvide(module, mapperProvider.get());
  }

  public static UserRepository proxyProvide(AppModule instance, UserModelMapper mapper) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserRepository(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRepository get() {
    return provideInstance(this.module, this.mapperProvider);}
}
