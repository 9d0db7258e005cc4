/*
 * Sets the poller field on an already constructed TrackerTourRecordViewModel.
 * PremiumViewModelFactory.newInstance calls it after injecting the analytics tracker.
 */
package app.viewmodel;

import at.dalvinix.helpers.LiveTrackingPositionPoller;

public final class PremiumViewModelInjector {
  public static void injectLiveTrackingPositionPoller(TrackerTourRecordViewModel instance,
      LiveTrackingPositionPoller liveTrackingPositionPoller) {
    instance.liveTrackingPositionPoller = liveTrackingPositionPoller;
  }
}
