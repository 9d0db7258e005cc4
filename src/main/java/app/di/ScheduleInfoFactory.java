/*
 * Supplies ReferralStatusMapper from AppModule.provideReferralStatusMapper, calling the module on
 * every get(). This is the type ProfileViewFactory needs to build its ReferralMapper.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.ReferralStatusMapper;

public final class ScheduleInfoFactory implements Factory<ReferralStatusMapper> {
  private final AppModule module;

  public ScheduleInfoFactory(AppModule module) {
    this.module = module;
  }

  public static ScheduleInfoFactory create(AppModule module) {
    return new ScheduleInfoFactory(module);
  }

  public static ReferralStatusMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static ReferralStatusMapper proxyProvide(AppModule instance) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideReferralStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReferralStatusMapper get() {
    return provideInstance(this.module);}
}
