/*
 * Builds TrackerDeviceSyncService instances from four injected Providers in the form of a Dagger
 * Factory. create wraps the providers in a factory; get delegates to the static newInstance, which
 * calls get once on each provider and passes the results to the constructor in its parameter
 * order: API controller, sync adapter, device repository, alarm repository. Nothing is cached
 * here, so each get builds a new service.
 */
package at.dalvinix.dal.sync;

import app.model.TrackerDeviceAlarmRepository;
import app.model.TrackerDeviceRepository;

import app.remote.TrackerDeviceSync;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDeviceSyncServiceFactory implements Factory<TrackerDeviceSyncService> {
  /**
   * The providers are stored, not resolved, so dependencies are looked up only when get runs.
   */
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<TrackerDeviceSync> syncAdapterProvider;

  private final Provider<TrackerDeviceRepository> repositoryProvider;

  private final Provider<TrackerDeviceAlarmRepository> trackerAlarmRepositoryProvider;

  public TrackerDeviceSyncServiceFactory(Provider<ApiController> apiControllerProvider,
      Provider<TrackerDeviceSync> syncAdapterProvider,
      Provider<TrackerDeviceRepository> repositoryProvider,
      Provider<TrackerDeviceAlarmRepository> trackerAlarmRepositoryProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.syncAdapterProvider = syncAdapterProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerAlarmRepositoryProvider = trackerAlarmRepositoryProvider;
  }

  @Override
  public TrackerDeviceSyncService get() {
    return newInstance(apiControllerProvider, syncAdapterProvider, repositoryProvider, trackerAlarmRepositoryProvider);
  }

  public static TrackerDeviceSyncServiceFactory create(
      Provider<ApiController> apiControllerProvider,
      Provider<TrackerDeviceSync> syncAdapterProvider,
      Provider<TrackerDeviceRepository> repositoryProvider,
      Provider<TrackerDeviceAlarmRepository> trackerAlarmRepositoryProvider) {
    return new TrackerDeviceSyncServiceFactory(apiControllerProvider, syncAdapterProvider, repositoryProvider, trackerAlarmRepositoryProvider);
  }

  public static TrackerDeviceSyncService newInstance(Provider<ApiController> apiControllerProvider,
      Provider<TrackerDeviceSync> syncAdapterProvider,
      Provider<TrackerDeviceRepository> repositoryProvider,
      Provider<TrackerDeviceAlarmRepository> trackerAlarmRepositoryProvider) {
    // Argument order must match the TrackerDeviceSyncService constructor; swapping the two
    // repository providers would not compile, since their types differ.
    return new TrackerDeviceSyncService(apiControllerProvider.get(), syncAdapterProvider.get(), repositoryProvider.get(), trackerAlarmRepositoryProvider.get());
  }
}
