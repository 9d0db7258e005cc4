/*
 * Provides FriendRequestUserTypeEnumMapper objects by delegating to
 * AppModule.provideFriendRequestUserTypeEnumMapper each time get() runs. The factory holds only
 * the module and caches no instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.FriendRequestUserTypeEnumMapper;

public final class ScheduleStoreFactory implements Factory<FriendRequestUserTypeEnumMapper> {
  private final AppModule module;

  public ScheduleStoreFactory(AppModule module) {
    this.module = module;
  }

  public static ScheduleStoreFactory create(AppModule module) {
    return new ScheduleStoreFactory(module);
  }

  public static FriendRequestUserTypeEnumMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static FriendRequestUserTypeEnumMapper proxyProvide(AppModule instance) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null, so a broken binding fails at injection time.
    return Preconditions.checkNotNull(instance.provideFriendRequestUserTypeEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestUserTypeEnumMapper get() {
    return provideInstance(this.module);}
}
