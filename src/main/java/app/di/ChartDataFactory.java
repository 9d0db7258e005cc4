/*
 * Provides MedicalDataUpdateMapper instances by calling AppModule.provideMedicalDataUpdateMapper
 * on each get(). The class keeps only the module reference and caches nothing.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper2.MedicalDataUpdateMapper;

public final class ChartDataFactory implements Factory<MedicalDataUpdateMapper> {
  private final AppModule module;

  public ChartDataFactory(AppModule module) {
    this.module = module;
  }

  public static ChartDataFactory create(AppModule module) {
    return new ChartDataFactory(module);
  }

  public static MedicalDataUpdateMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static MedicalDataUpdateMapper proxyProvide(AppModule instance) {
    // A null from the module triggers NullPointerException with the message shown, so injection
    // fails early.
    return Preconditions.checkNotNull(instance.provideMedicalDataUpdateMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataUpdateMapper get() {
    return provideInstance(this.module);}
}
