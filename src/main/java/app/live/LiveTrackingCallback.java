/*
 * Receives the tour's remote id when live tracking can start, or null otherwise.
 */
package app.live;

public interface LiveTrackingCallback {
    void onRemoteIdReady(String remoteId);
}
