/*
 * Exposes the Context returned by AppModule.provideContext as a Dagger Factory, asking the module
 * again on every get().
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static Context proxyProvide(AppModule instance) {
    // Fails with NullPointerException if the module returns no Context, instead of injecting null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(this.module);}
}
