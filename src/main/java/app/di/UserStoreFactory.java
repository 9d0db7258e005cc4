/*
 * Supplies a TourStatusMapper from AppModule.provideTourStatusMapper, which takes no inputs. get()
 * runs provide, then proxyProvide, and a null from the module becomes NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.TourStatusMapper;
import dagger.internal.Factory;

public final class UserStoreFactory implements Factory<TourStatusMapper> {
  private final AppModule component;

  public UserStoreFactory(AppModule component) {
    this.component = component;
  }

  public static UserStoreFactory create(AppModule component) {
    return new UserStoreFactory(component);
  }

  public static TourStatusMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static TourStatusMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideTourStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatusMapper get() {
    // Nothing is cached, so the module runs on every call.
    return provide(component);
  }
}
