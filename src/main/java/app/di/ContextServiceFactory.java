/*
 * Produces a DeepLinkManager by resolving a Context, the Database, a UserProfileService and a
 * FriendsRepository and passing them to AppModule.provideDeepLinkService. get() calls provide(),
 * which resolves the providers and hands the results to proxyProvide(). There a null module result
 * becomes a NullPointerException. No result is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.core.Database;

import app.service.DeepLinkManager;
import app.service.FriendsRepository;
import app.service.UserProfileService;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<DeepLinkManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Database> databaseProvider;

  /**
   * Supplies the UserProfileService, which reaches the module as its third argument under the name
   * config.
   */
  private final Provider<UserProfileService> configProvider;

  /**
   * Supplies the FriendsRepository, which reaches the module as its fourth argument under the name
   * device.
   */
  private final Provider<FriendsRepository> deviceProvider;

  public ContextServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<UserProfileService> configProvider,
      Provider<FriendsRepository> deviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.configProvider = configProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public DeepLinkManager get() {
    return provide(module, contextProvider, databaseProvider, configProvider, deviceProvider);
  }

  public static ContextServiceFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<UserProfileService> configProvider,
      Provider<FriendsRepository> deviceProvider) {
    return new ContextServiceFactory(module, contextProvider, databaseProvider, configProvider, deviceProvider);
  }

  public static DeepLinkManager provide(AppModule module, Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<UserProfileService> configProvider,
      Provider<FriendsRepository> deviceProvider) {
    // Providers are resolved in the order Context, Database, UserProfileService,
    // FriendsRepository, matching the module method's parameter order; a failure in one skips
    // those after it.
    return proxyProvide(module, contextProvider.get(), databaseProvider.get(), configProvider.get(), deviceProvider.get());
  }

  public static DeepLinkManager proxyProvide(AppModule instance, Context context,
      Database database, UserProfileService config, FriendsRepository device) {
    return Preconditions.checkNotNull(instance.provideDeepLinkService(context, database, config, device), "Cannot return null from a non-@Nullable @Provides method");
  }
}
