/*
 * Supplies a UserControllerApi from AppModule.provideUserControllerApi, which takes no arguments.
 * get() runs provideInstance and then proxyProvideUserControllerApi, which throws a
 * NullPointerException with its message if the module returns null. The factory keeps no client,
 * so each get() calls the module again.
 */
package app.di;

import at.dalvinix.api.client.UserControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserControllerApiFactory implements Factory<UserControllerApi> {
  private final AppModule module;

  public UserControllerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserControllerApi get() {
    return provideInstance(module);
  }

  public static UserControllerApiFactory create(AppModule module) {
    return new UserControllerApiFactory(module);
  }

  public static UserControllerApi provideInstance(AppModule instance) {
    return proxyProvideUserControllerApi(instance);
  }

  public static UserControllerApi proxyProvideUserControllerApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
