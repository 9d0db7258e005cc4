/*
 * Builds a TourStatisticSyncService from an ApiController, a TourStatisticRemoteRepository, a
 * TourStatisticRepository and the UserProfileService via
 * AppModule.provideTourStatisticSyncService. get() hands the four stored providers to provide(),
 * which resolves them and passes the objects to proxyProvide(). There the module is called and a
 * null result raises a NullPointerException. Providers are held rather than values, so every get()
 * looks each dependency up again and this factory caches nothing.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.TourStatisticSyncService;

import app.model.TourStatisticRepository;
import app.remote.TourStatisticRemoteRepository;
import app.service.UserProfileService;

import javax.inject.Provider;

public final class SyncManagerFactory3 implements Factory<TourStatisticSyncService> {
  private final AppModule module;

  /**
   * Resolved first on each get(); if it throws, none of the repositories are looked up.
   */
  private final Provider<ApiController> apiControllerProvider;

  /**
   * Supplies the remote repository passed as the module's second argument.
   */
  private final Provider<TourStatisticRemoteRepository> tourStatisticRemoteRepositoryProvider;

  /**
   * Supplies the local repository passed as the module's third argument.
   */
  private final Provider<TourStatisticRepository> tourStatisticRepositoryProvider;

  /**
   * Resolved last; it is the fourth argument to the module method.
   */
  private final Provider<UserProfileService> userProfileServiceProvider;

  /**
   * Stores references only; a null provider is not detected until get() dereferences it.
   */
  public SyncManagerFactory3(AppModule module, Provider<ApiController> apiControllerProvider,
      Provider<TourStatisticRemoteRepository> tourStatisticRemoteRepositoryProvider,
      Provider<TourStatisticRepository> tourStatisticRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.tourStatisticRemoteRepositoryProvider = tourStatisticRemoteRepositoryProvider;
    this.tourStatisticRepositoryProvider = tourStatisticRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  @Override
  public TourStatisticSyncService get() {
    return provide(module, apiControllerProvider, tourStatisticRemoteRepositoryProvider, tourStatisticRepositoryProvider, userProfileServiceProvider);
  }

  public static SyncManagerFactory3 create(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<TourStatisticRemoteRepository> tourStatisticRemoteRepositoryProvider,
      Provider<TourStatisticRepository> tourStatisticRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    return new SyncManagerFactory3(module, apiControllerProvider, tourStatisticRemoteRepositoryProvider, tourStatisticRepositoryProvider, userProfileServiceProvider);
  }

  public static TourStatisticSyncService provide(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<TourStatisticRemoteRepository> tourStatisticRemoteRepositoryProvider,
      Provider<TourStatisticRepository> tourStatisticRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    // Arguments are evaluated left to right, so the order of lookups is ApiController, remote
    // repository, local repository, UserProfileService, matching the module method's parameters.
    return proxyProvide(module, apiControllerProvider.get(), tourStatisticRemoteRepositoryProvider.get(), tourStatisticRepositoryProvider.get(), userProfileServiceProvider.get());
  }

  public static TourStatisticSyncService proxyProvide(AppModule instance,
      ApiController apiController,
      TourStatisticRemoteRepository tourStatisticRemoteRepository,
      TourStatisticRepository tourStatisticRepository, UserProfileService userProfileService) {
    // Preconditions.checkNotNull turns a null sync service into a NullPointerException with this
    // message before any injection site sees it.
    return Preconditions.checkNotNull(instance.provideTourStatisticSyncService(apiController, tourStatisticRemoteRepository, tourStatisticRepository, userProfileService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
