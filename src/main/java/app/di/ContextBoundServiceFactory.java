/*
 * Supplies a Lifecycle by passing a Context from its provider into
 * AppModule.provideServiceWatcher. The instance get() resolves the context on each call, while the
 * static helpers let callers pass the provider or the context directly. Both paths end in
 * provideLifecycle.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.alarm.Lifecycle;

public final class ContextBoundServiceFactory implements Factory<Lifecycle> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextBoundServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Lifecycle get() {
    // The context provider is queried here on each call, not at construction, so the Context it
    // returns at call time is the one used.
    return provideLifecycle(module, contextProvider.get());
  }

  public static ContextBoundServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextBoundServiceFactory(module, contextProvider);
  }

  public static Lifecycle provideFromProviders(AppModule module,
      Provider<Context> contextProvider) {
    return provideLifecycle(module, contextProvider.get());
  }

  public static Lifecycle provideLifecycle(AppModule instance, Context context) {
    // A null result from provideServiceWatcher causes a NullPointerException rather than a null
    // Lifecycle.
    return Preconditions.checkNotNull(instance.provideServiceWatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
