/*
 * Supplies an ApplicationControllerApi by calling AppModule.provideApplicationControllerApi() on
 * every get(); it needs no other dependency and keeps no instance.
 */
package app.di;

import at.dalvinix.api.client.ApplicationControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationControllerApiFactory implements Factory<ApplicationControllerApi> {
  private final AppModule module;

  public ApplicationControllerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationControllerApi get() {
    return provideFromProviders(module);
  }

  public static ApplicationControllerApiFactory create(AppModule module) {
    return new ApplicationControllerApiFactory(module);
  }

  public static ApplicationControllerApi provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static ApplicationControllerApi provideNonNull(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideApplicationControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
