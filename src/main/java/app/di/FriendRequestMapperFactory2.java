/*
 * Supplies a FriendRequestMapper built by AppModule.provideFriendRequestMapper from a
 * PublicUserMapper, a FriendRequestUserTypeEnumMapper and a FriendRequestStatusEnumMapper. get()
 * passes the three stored providers to provide, which resolves each one and hands the values to
 * proxyProvide. The module builds the mapper, and a null result raises NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.FriendRequestStatusEnumMapper;
import app.mapper.FriendRequestUserTypeEnumMapper;
import app.mapper2.FriendRequestMapper;
import app.mapper2.PublicUserMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendRequestMapperFactory2 implements Factory<FriendRequestMapper> {
  private final AppModule component;

  private final Provider<PublicUserMapper> publicUserMapper;

  /**
   * Supplies the FriendRequestUserTypeEnumMapper, which is passed as the second module argument.
   */
  private final Provider<FriendRequestUserTypeEnumMapper> eventStore;

  /**
   * Supplies the FriendRequestStatusEnumMapper, which is passed as the third module argument.
   */
  private final Provider<FriendRequestStatusEnumMapper> dataStore;

  public FriendRequestMapperFactory2(AppModule component, Provider<PublicUserMapper> publicUserMapper,
      Provider<FriendRequestUserTypeEnumMapper> eventStore,
      Provider<FriendRequestStatusEnumMapper> dataStore) {
    this.component = component;
    this.publicUserMapper = publicUserMapper;
    this.eventStore = eventStore;
    this.dataStore = dataStore;
  }

  public static FriendRequestMapperFactory2 create(AppModule component, Provider<PublicUserMapper> publicUserMapper,
      Provider<FriendRequestUserTypeEnumMapper> eventStore,
      Provider<FriendRequestStatusEnumMapper> dataStore) {
    return new FriendRequestMapperFactory2(component, publicUserMapper, eventStore, dataStore);
  }

  public static FriendRequestMapper provide(AppModule component,
      Provider<PublicUserMapper> publicUserMapper,
      Provider<FriendRequestUserTypeEnumMapper> eventStore,
      Provider<FriendRequestStatusEnumMapper> dataStore) {
    // Arguments resolve left to right: public user mapper, then user-type mapper, then status
    // mapper. An exception from one skips the rest and the module call.
    return proxyProvide(component, publicUserMapper.get(), eventStore.get(), dataStore.get());
  }

  public static FriendRequestMapper proxyProvide(AppModule instance, PublicUserMapper publicUserMapper,
      FriendRequestUserTypeEnumMapper eventStore, FriendRequestStatusEnumMapper dataStore) {
    return checkNotNull(instance.provideFriendRequestMapper(publicUserMapper, eventStore, dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendRequestMapper get() {
    return provide(component, publicUserMapper, eventStore, dataStore);
  }
}
