/*
 * Supplies a MedicalDataControllerApi client from AppModule.provideMedicalDataControllerApi, which
 * takes no inputs. get() runs provide, which runs proxyProvide, and a null from the module is
 * rejected with NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.api.client.MedicalDataControllerApi;
import dagger.internal.Factory;

public final class MedicalDataControllerApiFactory implements Factory<MedicalDataControllerApi> {
  private final AppModule component;

  public MedicalDataControllerApiFactory(AppModule component) {
    this.component = component;
  }

  public static MedicalDataControllerApiFactory create(AppModule component) {
    return new MedicalDataControllerApiFactory(component);
  }

  public static MedicalDataControllerApi provide(AppModule component) {
    return proxyProvide(component);
  }

  public static MedicalDataControllerApi proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideMedicalDataControllerApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataControllerApi get() {
    // Each call reaches the module anew, since no client is held here.
    return provide(component);
  }
}
