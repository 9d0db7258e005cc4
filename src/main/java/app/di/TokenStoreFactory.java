/*
 * Supplies a TourSourceMapper2 from AppModule.provideTourSourceMapper, which takes no inputs.
 * get() runs provide, then proxyProvide, and a null from the module is turned into
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.TourSourceMapper2;
import dagger.internal.Factory;

public final class TokenStoreFactory implements Factory<TourSourceMapper2> {
  private final AppModule component;

  public TokenStoreFactory(AppModule component) {
    this.component = component;
  }

  public static TokenStoreFactory create(AppModule component) {
    return new TokenStoreFactory(component);
  }

  public static TourSourceMapper2 provide(AppModule component) {
    return proxyProvide(component);
  }

  public static TourSourceMapper2 proxyProvide(AppModule instance) {
    return checkNotNull(instance.provideTourSourceMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourSourceMapper2 get() {
    // Each call reaches the module again.
    return provide(component);
  }
}
