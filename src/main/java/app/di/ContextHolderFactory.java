/*
 * Supplies an ApplicationContextHolder built by AppModule.provideLicenseService from an Android
 * Context read from the injected provider. get() runs provideFromProviders to fetch the Context
 * and provideInstance to call the module and null-check the result.
 */
package app.di;

import android.content.Context;
import app.service.ApplicationContextHolder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHolderFactory implements Factory<ApplicationContextHolder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextHolderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextHolderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextHolderFactory(module, contextProvider);
  }

  public static ApplicationContextHolder provideFromProviders(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is read from the provider on every call rather than once at construction.
    return provideInstance(module, contextProvider.get());
  }

  public static ApplicationContextHolder provideInstance(AppModule module, Context context) {
    // A null from provideLicenseService raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLicenseService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationContextHolder get() {
    return provideFromProviders(module, contextProvider);
  }
}
