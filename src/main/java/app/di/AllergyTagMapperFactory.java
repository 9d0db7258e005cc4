/*
 * Hands out AllergyTagModelMapper objects by calling AppModule.provideAllergyTagModelMapper each
 * time get() runs. Nothing is cached here, so whether an instance is shared depends on the module
 * or on an outer wrapper.
 */
package app.di;

import at.dalvinix.model.mapper.AllergyTagModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergyTagMapperFactory implements Factory<AllergyTagModelMapper> {
  private final AppModule module;

  public AllergyTagMapperFactory(AppModule module) {
    this.module = module;
  }

  public static AllergyTagMapperFactory create(AppModule module) {
    return new AllergyTagMapperFactory(module);
  }

  public static AllergyTagModelMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static AllergyTagModelMapper proxyProvide(AppModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null dependency.
    return Preconditions.checkNotNull(instance.provideAllergyTagModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AllergyTagModelMapper get() {
    return provideInstance(this.module);}
}
