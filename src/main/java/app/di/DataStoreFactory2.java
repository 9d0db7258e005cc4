/*
 * Supplies a FriendRequestStatusEnumMapper via AppModule.provideFriendRequestStatusEnumMapper,
 * which takes no inputs. get() runs provide, which runs proxyProvide, and a null from the module
 * is turned into NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.FriendRequestStatusEnumMapper;
import dagger.internal.Factory;

public final class DataStoreFactory2 implements Factory<FriendRequestStatusEnumMapper> {
  private final AppModule component;

  public DataStoreFactory2(AppModule component) {
    this.component = component;
  }

  public static DataStoreFactory2 create(AppModule component) {
    return new DataStoreFactory2(component);
  }

  public static FriendRequestStatusEnumMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static FriendRequestStatusEnumMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideFriendRequestStatusEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestStatusEnumMapper get() {
    // Nothing is stored between calls, so each get() asks the module for a mapper again.
    return provide(component);
  }
}
