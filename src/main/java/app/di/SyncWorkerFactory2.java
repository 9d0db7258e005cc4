/*
 * Supplies a NotificationSyncService that AppModule.provideNotificationSyncService builds from an
 * AuthenticationService, the ApiController and a NotificationTokenSyncAdapter. get() resolves the
 * three providers and delegates to the static provideNotificationSyncService, which checks the
 * module's result for null. The static create and provideFromProviders mirror the constructor and
 * get() for callers without an instance.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.NotificationSyncService;

import auth.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.NotificationTokenSyncAdapter;

public final class SyncWorkerFactory2 implements Factory<NotificationSyncService> {
  private final AppModule module;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<NotificationTokenSyncAdapter> notificationTokenSyncAdapterProvider;

  public SyncWorkerFactory2(AppModule module,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationTokenSyncAdapter> notificationTokenSyncAdapterProvider) {
    // The constructor only keeps the providers; none of the three dependencies exists until get()
    // is called.
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.notificationTokenSyncAdapterProvider = notificationTokenSyncAdapterProvider;
  }

  @Override
  public NotificationSyncService get() {
    // Arguments are resolved left to right: authentication service, then API controller, then
    // token adapter. A failure in one skips the rest, and nothing is cached.
    return provideNotificationSyncService(module, authenticationServiceProvider.get(), apiControllerProvider.get(), notificationTokenSyncAdapterProvider.get());
  }

  public static SyncWorkerFactory2 create(AppModule module,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationTokenSyncAdapter> notificationTokenSyncAdapterProvider) {
    return new SyncWorkerFactory2(module, authenticationServiceProvider, apiControllerProvider, notificationTokenSyncAdapterProvider);
  }

  public static NotificationSyncService provideFromProviders(AppModule module,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationTokenSyncAdapter> notificationTokenSyncAdapterProvider) {
    // Static form of get() with the same resolution order.
    return provideNotificationSyncService(module, authenticationServiceProvider.get(), apiControllerProvider.get(), notificationTokenSyncAdapterProvider.get());
  }

  public static NotificationSyncService provideNotificationSyncService(AppModule instance,
      AuthenticationService authenticationService, ApiController apiController,
      NotificationTokenSyncAdapter notificationTokenSyncAdapter) {
    // A null service from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideNotificationSyncService(authenticationService, apiController, notificationTokenSyncAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
