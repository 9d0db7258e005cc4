/*
 * Declares starting live tracking for a tour, building its share link and sending location
 * updates.
 */
package app.live;

import android.location.Location;

import at.dalvinix.model.TourModel;

public interface LiveTrackingService {
    void startLiveTracking(TourModel tour, LiveTrackingCallback callback);

    String buildShareUrl(String remoteId);

    void updateTrack(Location location, String remoteId);
}
