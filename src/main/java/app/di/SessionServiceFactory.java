/*
 * Supplies a SessionService created by AppModule.provideSessionService from a Context and a
 * RemoteConfigService. get() and provideFromProviders both resolve the two providers and call the
 * static provideSessionService, which turns a null result into an exception.
 */
package app.di;

import android.content.Context;

import at.dalvinix.servicelayer.impl.SessionService;

import app.core.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<SessionService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public SessionServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    // The providers are stored, not called, so the remote config service is not touched until
    // get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public SessionService get() {
    // The Context is resolved first, then the remote config service. Every call repeats both
    // lookups and the module call.
    return provideSessionService(module, contextProvider.get(), remoteConfigServiceProvider.get());
  }

  public static SessionServiceFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new SessionServiceFactory(module, contextProvider, remoteConfigServiceProvider);
  }

  public static SessionService provideFromProviders(AppModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return provideSessionService(module, contextProvider.get(), remoteConfigServiceProvider.get());
  }

  public static SessionService provideSessionService(AppModule instance, Context context,
      RemoteConfigService remoteConfigService) {
    // The NullPointerException carries this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSessionService(context, remoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
