/*
 * Supplies the UrlControllerApi from the argument-free AppModule.provideUrlControllerApi;
 * ApiClientFactory takes this type as its input. get() reaches the module through
 * provideFromProviders and provideInstance.
 */
package app.di;

import at.dalvinix.api.client.UrlControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlControllerApiFactory implements Factory<UrlControllerApi> {
  private final AppModule module;

  public UrlControllerApiFactory(AppModule module) {
    this.module = module;
  }

  public static UrlControllerApiFactory create(AppModule module) {
    return new UrlControllerApiFactory(module);
  }

  public static UrlControllerApi provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static UrlControllerApi provideInstance(AppModule module) {
    // Each call asks the module again, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideUrlControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UrlControllerApi get() {
    return provideFromProviders(module);
  }
}
