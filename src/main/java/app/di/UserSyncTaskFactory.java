/*
 * Builds UserSyncService objects from five dependencies: an ApiController, a UserRemoteRepository,
 * a NotificationSettingsSyncService, a UserRepository and a PaymentSyncService. get() passes the
 * stored providers to provideInstance, which resolves them in that order and calls proxyProvide.
 * There, AppModule.provideUserSyncService creates the service and a null result throws
 * NullPointerException. Two of the input types are produced in this package: UserRemoteRepository
 * by UserAccountFactory and UserRepository by UserModelFactory. No instance is cached.
 */
package app.di;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import at.dalvinix.dal.sync.PaymentSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.UserRepository;
import app.remote.UserRemoteRepository;

public final class UserSyncTaskFactory implements Factory<UserSyncService> {
  private final AppModule module;

  /**
   * Supplies the ApiController, passed first.
   */
  private final Provider<ApiController> syncManagerProvider;

  /**
   * Supplies the UserRemoteRepository, passed second.
   */
  private final Provider<UserRemoteRepository> userModelProvider;

  /**
   * Supplies the NotificationSettingsSyncService, passed third.
   */
  private final Provider<NotificationSettingsSyncService> friendApiProvider;

  /**
   * Supplies the UserRepository, passed fourth.
   */
  private final Provider<UserRepository> userModelMapperProvider;

  /**
   * Supplies the PaymentSyncService, passed last.
   */
  private final Provider<PaymentSyncService> queueProvider;

  public UserSyncTaskFactory(AppModule module, Provider<ApiController> syncManagerProvider,
      Provider<UserRemoteRepository> userModelProvider,
      Provider<NotificationSettingsSyncService> friendApiProvider,
      Provider<UserRepository> userModelMapperProvider,
      Provider<PaymentSyncService> queueProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.userModelProvider = userModelProvider;
    this.friendApiProvider = friendApiProvider;
    this.userModelMapperProvider = userModelMapperProvider;
    this.queueProvider = queueProvider;
  }

  public static UserSyncTaskFactory create(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<UserRemoteRepository> userModelProvider,
      Provider<NotificationSettingsSyncService> friendApiProvider,
      Provider<UserRepository> userModelMapperProvider,
      Provider<PaymentSyncService> queueProvider) {
    return new UserSyncTaskFactory(module, syncManagerProvider, userModelProvider, friendApiProvider, userModelMapperProvider, queueProvider);
  }

  public static UserSyncService provideInstance(AppModule module,
      Provider<ApiController> syncManagerProvider,
      Provider<UserRemoteRepository> userModelProvider,
      Provider<NotificationSettingsSyncService> friendApiProvider,
      Provider<UserRepository> userModelMapperProvider,
      Provider<PaymentSyncService> queueProvider) {
    // All five providers resolve left to right before the module runs. An exception from any of
    // them aborts the build.
    return proxyProvide(module, syncManagerProvider.get(), userModelProvider.get(), friendApiProvider.get(), userModelMapperProvider.get(), queueProvider.get());
  }

  public static UserSyncService proxyProvide(AppModule instance, ApiController apiController,
      UserRemoteRepository userRemoteRepository,
      NotificationSettingsSyncService notificationSettingsSyncService,
      UserRepository userRepository, PaymentSyncService paymentSyncService) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideUserSyncService(apiController, userRemoteRepository, notificationSettingsSyncService, userRepository, paymentSyncService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserSyncService get() {
    return provideInstance(this.module, this.syncManagerProvider, this.userModelProvider, this.friendApiProvider, this.userModelMapperProvider, this.queueProvider);}
}
