/*
 * Supplies an ObjectReferenceModelMapper from AppModule.provideObjectReferenceModelMapper, which
 * needs no inputs, so module is the only state. get() forwards to provideFromProviders and then to
 * provideInstance, where the module call and null check happen.
 */
package app.di;

import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectReferenceModelMapperFactory implements Factory<ObjectReferenceModelMapper> {
  private final AppModule module;

  public ObjectReferenceModelMapperFactory(AppModule module) {
    this.module = module;
  }

  public static ObjectReferenceModelMapperFactory create(AppModule module) {
    return new ObjectReferenceModelMapperFactory(module);
  }

  public static ObjectReferenceModelMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static ObjectReferenceModelMapper provideInstance(AppModule module) {
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideObjectReferenceModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObjectReferenceModelMapper get() {
    return provideFromProviders(module);
  }
}
