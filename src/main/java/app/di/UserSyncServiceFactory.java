/*
 * Builds a NotificationSettingsSyncAdapter from six collaborators: the UserControllerApi, the
 * ApiController, the NotificationSettingsControllerApi, the AuthenticationService, a
 * NotificationSettingsMapper and a NotificationSettingsUpdateMapper. get() resolves every provider
 * and forwards the values to AppModule.provideNotificationSettingsSyncAdapter through the static
 * method of the same name, which rejects a null result. provideFromProviders does the same without
 * a factory instance, and create mirrors the constructor. The parameter order here starts with the
 * user API, unlike the other six-argument sync factories, which start with the ApiController.
 */
package app.di;

import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;

import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;

import auth.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.NotificationSettingsSyncAdapter;

public final class UserSyncServiceFactory implements Factory<NotificationSettingsSyncAdapter> {
  /**
   * Module whose provideNotificationSettingsSyncAdapter method actually builds the adapter.
   */
  private final AppModule module;

  private final Provider<UserControllerApi> userControllerApiProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<NotificationSettingsControllerApi> notificationSettingsControllerApiProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<NotificationSettingsMapper> notificationSettingsMapperProvider;

  private final Provider<NotificationSettingsUpdateMapper> notificationSettingsUpdateMapperProvider;

  public UserSyncServiceFactory(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationSettingsControllerApi> notificationSettingsControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NotificationSettingsMapper> notificationSettingsMapperProvider,
      Provider<NotificationSettingsUpdateMapper> notificationSettingsUpdateMapperProvider) {
    // The constructor stores the providers without calling them, so constructing the factory
    // creates none of the six dependencies.
    this.module = module;
    this.userControllerApiProvider = userControllerApiProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.notificationSettingsControllerApiProvider = notificationSettingsControllerApiProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.notificationSettingsMapperProvider = notificationSettingsMapperProvider;
    this.notificationSettingsUpdateMapperProvider = notificationSettingsUpdateMapperProvider;
  }

  @Override
  public NotificationSettingsSyncAdapter get() {
    // Arguments are evaluated left to right, so the UserControllerApi is resolved first and the
    // update mapper last; if one provider throws, the later ones are not called. Nothing is
    // cached, so each call repeats all six lookups.
    return provideNotificationSettingsSyncAdapter(module, userControllerApiProvider.get(), apiControllerProvider.get(), notificationSettingsControllerApiProvider.get(), authenticationServiceProvider.get(), notificationSettingsMapperProvider.get(), notificationSettingsUpdateMapperProvider.get());
  }

  public static UserSyncServiceFactory create(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationSettingsControllerApi> notificationSettingsControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NotificationSettingsMapper> notificationSettingsMapperProvider,
      Provider<NotificationSettingsUpdateMapper> notificationSettingsUpdateMapperProvider) {
    // create is a plain constructor call and adds no scoping of its own.
    return new UserSyncServiceFactory(module, userControllerApiProvider, apiControllerProvider, notificationSettingsControllerApiProvider, authenticationServiceProvider, notificationSettingsMapperProvider, notificationSettingsUpdateMapperProvider);
  }

  public static NotificationSettingsSyncAdapter provideFromProviders(AppModule module,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<NotificationSettingsControllerApi> notificationSettingsControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NotificationSettingsMapper> notificationSettingsMapperProvider,
      Provider<NotificationSettingsUpdateMapper> notificationSettingsUpdateMapperProvider) {
    // Same six lookups as get(), in the same order, for callers that hold the providers directly.
    return provideNotificationSettingsSyncAdapter(module, userControllerApiProvider.get(), apiControllerProvider.get(), notificationSettingsControllerApiProvider.get(), authenticationServiceProvider.get(), notificationSettingsMapperProvider.get(), notificationSettingsUpdateMapperProvider.get());
  }

  public static NotificationSettingsSyncAdapter provideNotificationSettingsSyncAdapter(
      AppModule instance, UserControllerApi userControllerApi, ApiController apiController,
      NotificationSettingsControllerApi notificationSettingsControllerApi,
      AuthenticationService authenticationService,
      NotificationSettingsMapper notificationSettingsMapper,
      NotificationSettingsUpdateMapper notificationSettingsUpdateMapper) {
    // The module receives the values in this fixed parameter order. A null adapter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationSettingsSyncAdapter(userControllerApi, apiController, notificationSettingsControllerApi, authenticationService, notificationSettingsMapper, notificationSettingsUpdateMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
