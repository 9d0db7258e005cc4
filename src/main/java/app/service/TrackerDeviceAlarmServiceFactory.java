/*
 * Dagger factory that builds a TrackerDeviceAlarmService from a repository provider and a
 * LocationResolver provider. Both providers are resolved on each get, so every call yields a new
 * service.
 */
package app.service;

import app.model.TrackerDeviceAlarmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerDeviceAlarmServiceFactory implements Factory<TrackerDeviceAlarmService> {
  private final Provider<TrackerDeviceAlarmRepository> repositoryProvider;

  private final Provider<LocationResolver> locationServiceProvider;

  public TrackerDeviceAlarmServiceFactory(Provider<TrackerDeviceAlarmRepository> repositoryProvider,
      Provider<LocationResolver> locationServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public TrackerDeviceAlarmService get() {
    // Delegates to newInstance, so each call constructs another service.
    return newInstance(repositoryProvider, locationServiceProvider);
  }

  public static TrackerDeviceAlarmServiceFactory create(
      Provider<TrackerDeviceAlarmRepository> repositoryProvider,
      Provider<LocationResolver> locationServiceProvider) {
    return new TrackerDeviceAlarmServiceFactory(repositoryProvider, locationServiceProvider);
  }

  /**
   * Calls get on both providers, in constructor order, before building the service.
   */
  public static TrackerDeviceAlarmService newInstance(Provider<TrackerDeviceAlarmRepository> repositoryProvider, javax.inject.Provider<LocationResolver> locationServiceProvider) {
		return new TrackerDeviceAlarmService(repositoryProvider.get(), locationServiceProvider.get());
  }
}
