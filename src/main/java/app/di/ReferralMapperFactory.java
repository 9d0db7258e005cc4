/*
 * Supplies ReferralModelMapper through AppModule.provideReferralModelMapper, calling the module
 * once per get() and storing no instance.
 */
package app.di;

import at.dalvinix.model.mapper.ReferralModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralMapperFactory implements Factory<ReferralModelMapper> {
  private final AppModule module;

  public ReferralMapperFactory(AppModule module) {
    this.module = module;
  }

  public static ReferralMapperFactory create(AppModule module) {
    return new ReferralMapperFactory(module);
  }

  public static ReferralModelMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static ReferralModelMapper proxyProvide(AppModule instance) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message,
    // so no null mapper is injected.
    return Preconditions.checkNotNull(instance.provideReferralModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReferralModelMapper get() {
    return provideInstance(this.module);}
}
