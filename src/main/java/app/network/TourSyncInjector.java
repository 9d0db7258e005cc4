package app.network;

import at.dalvinix.dal.sync.TourSyncService;

public final class TourSyncInjector {
    /**
     * Sets the field directly; the client needs it before any sync call.
     */
    public static void injectTourSyncService(TourSyncClient instance, TourSyncService tourSyncService) {
        instance.tourSyncService = tourSyncService;
    }
}
