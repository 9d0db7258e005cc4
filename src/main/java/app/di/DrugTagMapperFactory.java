/*
 * Supplies a DrugTagModelMapper by calling AppModule.provideDrugTagModelMapper with no arguments.
 * get() routes through provide() to proxyProvide(), which throws a NullPointerException when the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.model.mapper.DrugTagModelMapper;

public final class DrugTagMapperFactory implements Factory<DrugTagModelMapper> {
  private final AppModule module;

  public DrugTagMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DrugTagModelMapper get() {
    return provide(module);
  }

  public static DrugTagMapperFactory create(AppModule module) {
    return new DrugTagMapperFactory(module);
  }

  public static DrugTagModelMapper provide(AppModule module) {
    return proxyProvide(module);
  }

  public static DrugTagModelMapper proxyProvide(AppModule instance) {
    // Each get() reaches this call again, so any reuse of a mapper instance must come from the
    // module.
    return Preconditions.checkNotNull(instance.provideDrugTagModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
