/*
 * Supplies a TourControllerApi from AppModule.provideTourControllerApi, which takes no arguments.
 * get() goes through provideInstance to proxyProvideTourControllerApi, which throws a
 * NullPointerException with its message if the module returns null. No client is held, so each
 * get() calls the module again.
 */
package app.di;

import at.dalvinix.api.client.TourControllerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourControllerApiFactory implements Factory<TourControllerApi> {
  private final AppModule module;

  public TourControllerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TourControllerApi get() {
    return provideInstance(module);
  }

  public static TourControllerApiFactory create(AppModule module) {
    return new TourControllerApiFactory(module);
  }

  public static TourControllerApi provideInstance(AppModule instance) {
    return proxyProvideTourControllerApi(instance);
  }

  public static TourControllerApi proxyProvideTourControllerApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTourControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
