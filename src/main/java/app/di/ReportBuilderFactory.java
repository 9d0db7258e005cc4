/*
 * Assembles BikeUpdateMapper objects from two dependencies: a BikeUpdateOwnershipEnumMapper from
 * routePointProvider and an ObjectReferenceDtoMapper from formatterProvider. Each get() resolves
 * both providers through provideInstance and hands them to AppModule.provideBikeUpdateMapper via
 * proxyProvide, which rejects a null result. Nothing is cached, so every call asks the module
 * again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.base.ObjectReferenceDtoMapper;
import javax.inject.Provider;
import app.mapper.BikeUpdateOwnershipEnumMapper;
import app.mapper2.BikeUpdateMapper;

public final class ReportBuilderFactory implements Factory<BikeUpdateMapper> {
  private final AppModule module;

  /**
   * Yields the ownership enum mapper, which is the first argument to the module method.
   */
  private final Provider<BikeUpdateOwnershipEnumMapper> routePointProvider;

  /**
   * Yields the ObjectReferenceDtoMapper, which is the second module argument.
   */
  private final Provider<ObjectReferenceDtoMapper> formatterProvider;

  public ReportBuilderFactory(AppModule module,
      Provider<BikeUpdateOwnershipEnumMapper> routePointProvider,
      Provider<ObjectReferenceDtoMapper> formatterProvider) {
    this.module = module;
    this.routePointProvider = routePointProvider;
    this.formatterProvider = formatterProvider;
  }

  public static ReportBuilderFactory create(AppModule module,
      Provider<BikeUpdateOwnershipEnumMapper> routePointProvider,
      Provider<ObjectReferenceDtoMapper> formatterProvider) {
    return new ReportBuilderFactory(module, routePointProvider, formatterProvider);
  }

  public static BikeUpdateMapper provideInstance(AppModule module,
      Provider<BikeUpdateOwnershipEnumMapper> routePointProvider,
      Provider<ObjectReferenceDtoMapper> formatterProvider) {
    // Java evaluates the arguments left to right, so routePointProvider is resolved before
    // formatterProvider, and an exception from the first skips the second.
    return proxyProvide(module, routePointProvider.get(), formatterProvider.get());
  }

  public static BikeUpdateMapper proxyProvide(AppModule instance,
      BikeUpdateOwnershipEnumMapper bikeUpdateOwnershipEnumMapper,
      ObjectReferenceDtoMapper objectReferenceDtoMapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideBikeUpdateMapper(bikeUpdateOwnershipEnumMapper, objectReferenceDtoMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeUpdateMapper get() {
    return provideInstance(this.module, this.routePointProvider, this.formatterProvider);}
}
