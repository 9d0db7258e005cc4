/*
 * Creates a ReferralService from a Context, a ReferralRepository, the Database and a
 * DeepLinkManager by calling AppModule.provideReferralService. get() forwards the stored providers
 * to provide(), which resolves each one and passes the objects to proxyProvide(). That method
 * calls the module and throws if it returns null. The four dependencies are fetched anew on every
 * get(), so this factory adds no caching of its own.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.core.Database;

import app.model.ReferralRepository;
import app.service.DeepLinkManager;
import app.service.ReferralService;

import javax.inject.Provider;

public final class ConfiguredServiceFactory implements Factory<ReferralService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Only stores references; no provider is invoked here, so building the factory never touches the
   * database or the repository.
   */
  public ConfiguredServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<Database> databaseProvider, Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public ReferralService get() {
    return provide(module, contextProvider, referralRepositoryProvider, databaseProvider, deepLinkManagerProvider);
  }

  public static ConfiguredServiceFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<Database> databaseProvider, Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new ConfiguredServiceFactory(module, contextProvider, referralRepositoryProvider, databaseProvider, deepLinkManagerProvider);
  }

  public static ReferralService provide(AppModule module, Provider<Context> contextProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<Database> databaseProvider, Provider<DeepLinkManager> deepLinkManagerProvider) {
    // Arguments are evaluated left to right: Context, then ReferralRepository, Database and
    // DeepLinkManager. An exception from one provider stops the remaining ones from being
    // resolved.
    return proxyProvide(module, contextProvider.get(), referralRepositoryProvider.get(), databaseProvider.get(), deepLinkManagerProvider.get());
  }

  public static ReferralService proxyProvide(AppModule instance, Context context,
      ReferralRepository referralRepository, Database database, DeepLinkManager deepLinkManager) {
    // Rejects a null ReferralService with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReferralService(context, referralRepository, database, deepLinkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
