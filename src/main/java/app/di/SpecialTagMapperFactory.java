/*
 * Supplies a SpecialTagModelMapper from the argument-free AppModule.provideSpecialTagModelMapper;
 * get() reaches it through provideFromProviders and provideInstance.
 */
package app.di;

import at.dalvinix.model.mapper.SpecialTagModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialTagMapperFactory implements Factory<SpecialTagModelMapper> {
  private final AppModule module;

  public SpecialTagMapperFactory(AppModule module) {
    this.module = module;
  }

  public static SpecialTagMapperFactory create(AppModule module) {
    return new SpecialTagMapperFactory(module);
  }

  public static SpecialTagModelMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static SpecialTagModelMapper provideInstance(AppModule module) {
    // This is called anew on each get(); checkNotNull throws NullPointerException with this
    // message when the module returns null, so nothing injected from here is null.
    return Preconditions.checkNotNull(module.provideSpecialTagModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpecialTagModelMapper get() {
    return provideFromProviders(module);
  }
}
