/*
 * Supplies the app.core.Database returned by AppModule.provideDynamicLinkService(context),
 * resolving the Context from its provider on each get() and keeping no instance.
 */
package app.di;

import android.content.Context;

import app.core.Database;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<Database> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Database get() {
    return provideFromProviders(module, contextProvider);
  }

  public static DatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static Database provideFromProviders(AppModule instance, Provider<Context> contextProvider) {
    // The Context is fetched here, at call time, rather than when the factory is constructed.
    return provideNonNull(instance, contextProvider.get());
  }

  public static Database provideNonNull(AppModule instance, Context context) {
    // A null result throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideDynamicLinkService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
