/*
 * Assigns a TourSyncService to the tourSyncService field of a LiveTrackingPositionPoller after the
 * poller has been constructed.
 */
package app.network;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.helpers.LiveTrackingPositionPoller;

public final class TourSyncInjector {
    public static void injectTourSyncService(LiveTrackingPositionPoller instance, TourSyncService tourSyncService) {
        instance.tourSyncService = tourSyncService;
    }
}
