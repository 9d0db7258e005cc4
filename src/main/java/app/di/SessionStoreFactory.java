/*
 * Supplies a TourCreationStatusMapper from AppModule.provideTourCreationStatusMapper, which takes
 * no inputs. get() runs provide, then proxyProvide, and a null from the module becomes
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.TourCreationStatusMapper;
import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<TourCreationStatusMapper> {
  private final AppModule component;

  public SessionStoreFactory(AppModule component) {
    this.component = component;
  }

  public static SessionStoreFactory create(AppModule component) {
    return new SessionStoreFactory(component);
  }

  public static TourCreationStatusMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static TourCreationStatusMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideTourCreationStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourCreationStatusMapper get() {
    // Nothing is cached, so the module runs on every call.
    return provide(component);
  }
}
