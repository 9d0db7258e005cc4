/*
 * Supplies a LocationUploader built by AppModule.provideTourManager from a TourSyncService, a
 * TourRepository, a TourRemoteRepository and a Context. Each get() reads the four providers,
 * passes their values to the module method and rejects a null result. No instance is kept, so the
 * module is called on every get().
 */
package app.di;

import android.content.Context;

import app.network.LocationUploader;
import at.dalvinix.dal.sync.TourSyncService;
import app.model.TourRepository;
import app.remote.TourRemoteRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationReporterFactory implements Factory<LocationUploader> {
  private final AppModule module;

  /**
   * syncPlanProvider supplies the TourSyncService, routerProvider the TourRepository and
   * queueProvider the TourRemoteRepository, matching the module's first three parameters.
   */
  private final Provider<TourSyncService> syncPlanProvider;

  private final Provider<TourRepository> routerProvider;

  private final Provider<TourRemoteRepository> queueProvider;

  private final Provider<Context> contextProvider;

  public LocationReporterFactory(AppModule module, Provider<TourSyncService> syncPlanProvider,
      Provider<TourRepository> routerProvider, Provider<TourRemoteRepository> queueProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.syncPlanProvider = syncPlanProvider;
    this.routerProvider = routerProvider;
    this.queueProvider = queueProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUploader get() {
    return provideFromProviders(module, syncPlanProvider, routerProvider, queueProvider, contextProvider);
  }

  public static LocationReporterFactory create(AppModule module,
      Provider<TourSyncService> syncPlanProvider, Provider<TourRepository> routerProvider,
      Provider<TourRemoteRepository> queueProvider, Provider<Context> contextProvider) {
    return new LocationReporterFactory(module, syncPlanProvider, routerProvider, queueProvider, contextProvider);
  }

  public static LocationUploader provideFromProviders(AppModule instance,
      Provider<TourSyncService> syncPlanProvider, Provider<TourRepository> routerProvider,
      Provider<TourRemoteRepository> queueProvider, Provider<Context> contextProvider) {
    // Providers are read left to right, in the order the module method takes them, so an exception
    // from an earlier one skips the later ones.
    return provideNonNull(instance, syncPlanProvider.get(), routerProvider.get(), queueProvider.get(), contextProvider.get());
  }

  public static LocationUploader provideNonNull(AppModule instance, TourSyncService syncPlan,
      TourRepository router, TourRemoteRepository queue, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTourManager(syncPlan, router, queue, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
