/*
 * Supplies a MedicalDataMapper from AppModule.provideMedicalDataMapper, which takes no inputs.
 * get() runs provide, then proxyProvide, and a null from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper2.MedicalDataMapper;
import dagger.internal.Factory;

public final class MedicalDataMapperFactory implements Factory<MedicalDataMapper> {
  private final AppModule component;

  public MedicalDataMapperFactory(AppModule component) {
    this.component = component;
  }

  public static MedicalDataMapperFactory create(AppModule component) {
    return new MedicalDataMapperFactory(component);
  }

  public static MedicalDataMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static MedicalDataMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideMedicalDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataMapper get() {
    // No mapper is kept between calls, so the module runs on each get().
    return provide(component);
  }
}
