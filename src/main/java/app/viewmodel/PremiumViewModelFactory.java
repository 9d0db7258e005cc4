/*
 * Builds TrackerTourRecordViewModel instances for Dagger from nine providers. get hands the stored
 * providers to the static newInstance, which draws seven services for the constructor. It then
 * sets two fields on the new object: the analytics helper through ViewModelBaseInjector and the
 * live-tracking poller through PremiumViewModelInjector. Every get asks each provider again and
 * returns a new view model. create wraps the constructor for callers that hold only providers.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

import at.dalvinix.helpers.LiveTrackingPositionPoller;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PremiumViewModelFactory implements Factory<TrackerTourRecordViewModel> {
  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<TourSyncService> tourSyncServiceProvider;

  private final Provider<TourService> tourServiceProvider;

  private final Provider<TrackerDeviceService> trackerDeviceServiceProvider;

  private final Provider<BikeService> bikeServiceProvider;

  private final Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider;

  /**
   * This provider and the poller provider below feed field injection instead of the constructor.
   */
  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<LiveTrackingPositionPoller> liveTrackingPositionPollerProvider;

  public PremiumViewModelFactory(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourSyncService> tourSyncServiceProvider, Provider<TourService> tourServiceProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<BikeService> bikeServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<LiveTrackingPositionPoller> liveTrackingPositionPollerProvider) {
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.tourSyncServiceProvider = tourSyncServiceProvider;
    this.tourServiceProvider = tourServiceProvider;
    this.trackerDeviceServiceProvider = trackerDeviceServiceProvider;
    this.bikeServiceProvider = bikeServiceProvider;
    this.trackerDeviceSyncServiceProvider = trackerDeviceSyncServiceProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.liveTrackingPositionPollerProvider = liveTrackingPositionPollerProvider;
  }

  @Override
  public TrackerTourRecordViewModel get() {
    // Passes providers rather than values, so each value is drawn inside newInstance at call time.
    return newInstance(appSettingsManagerProvider, userProfileServiceProvider, tourSyncServiceProvider, tourServiceProvider, trackerDeviceServiceProvider, bikeServiceProvider, trackerDeviceSyncServiceProvider, firebaseHelperProvider, liveTrackingPositionPollerProvider);
  }

  public static PremiumViewModelFactory create(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourSyncService> tourSyncServiceProvider, Provider<TourService> tourServiceProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<BikeService> bikeServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<LiveTrackingPositionPoller> liveTrackingPositionPollerProvider) {
    return new PremiumViewModelFactory(appSettingsManagerProvider, userProfileServiceProvider, tourSyncServiceProvider, tourServiceProvider, trackerDeviceServiceProvider, bikeServiceProvider, trackerDeviceSyncServiceProvider, firebaseHelperProvider, liveTrackingPositionPollerProvider);
  }

  public static TrackerTourRecordViewModel newInstance(Provider<AppSettingsManager> appSettingsManagerProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<TourSyncService> tourSyncServiceProvider, Provider<TourService> tourServiceProvider, Provider<TrackerDeviceService> trackerDeviceServiceProvider, Provider<BikeService> bikeServiceProvider, Provider<TrackerDeviceSyncService> trackerDeviceSyncServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider, Provider<LiveTrackingPositionPoller> liveTrackingPositionPollerProvider) {
    // Argument order must match the TrackerTourRecordViewModel constructor: settings, profile,
    // tour sync, tour, tracker device, bike, then tracker device sync.
    TrackerTourRecordViewModel instance = new TrackerTourRecordViewModel(appSettingsManagerProvider.get(), userProfileServiceProvider.get(), tourSyncServiceProvider.get(), tourServiceProvider.get(), trackerDeviceServiceProvider.get(), bikeServiceProvider.get(), trackerDeviceSyncServiceProvider.get());
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
    // Both fields are set only after construction, so neither the tracker nor the poller is set
    // while the constructor runs.
    PremiumViewModelInjector.injectLiveTrackingPositionPoller(instance, liveTrackingPositionPollerProvider.get());
    return instance;
  }
}
