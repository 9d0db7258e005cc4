/*
 * Supplies a UserFriendModelMapper from AppModule.provideUserFriendModelMapper, which takes no
 * inputs. get() runs provide, which runs proxyProvide, and a null from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.model.mapper.UserFriendModelMapper;
import dagger.internal.Factory;

public final class UserFriendModelMapperFactory implements Factory<UserFriendModelMapper> {
  private final AppModule component;

  public UserFriendModelMapperFactory(AppModule component) {
    this.component = component;
  }

  public static UserFriendModelMapperFactory create(AppModule component) {
    return new UserFriendModelMapperFactory(component);
  }

  public static UserFriendModelMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static UserFriendModelMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideUserFriendModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserFriendModelMapper get() {
    // No mapper is held between calls, so every get() invokes the module again.
    return provide(component);
  }
}
