/*
 * Supplies a NotificationTokenSyncAdapter built by AppModule.provideNotificationSyncAdapter from a
 * UserControllerApi. get() resolves the API from its provider and delegates to the static
 * provideNotificationSyncAdapter, which provideFromProviders uses as well.
 */
package app.di;

import at.dalvinix.api.client.UserControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.NotificationTokenSyncAdapter;

public final class UserRepositoryFactory implements Factory<NotificationTokenSyncAdapter> {
  private final AppModule module;

  private final Provider<UserControllerApi> userControllerApiProvider;

  public UserRepositoryFactory(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider) {
    this.module = module;
    this.userControllerApiProvider = userControllerApiProvider;
  }

  @Override
  public NotificationTokenSyncAdapter get() {
    // The UserControllerApi provider is queried on each call, and no adapter is kept between
    // calls.
    return provideNotificationSyncAdapter(module, userControllerApiProvider.get());
  }

  public static UserRepositoryFactory create(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider) {
    return new UserRepositoryFactory(module, userControllerApiProvider);
  }

  public static NotificationTokenSyncAdapter provideFromProviders(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider) {
    return provideNotificationSyncAdapter(module, userControllerApiProvider.get());
  }

  public static NotificationTokenSyncAdapter provideNotificationSyncAdapter(AppModule instance,
      UserControllerApi userControllerApi) {
    // A null adapter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationSyncAdapter(userControllerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
