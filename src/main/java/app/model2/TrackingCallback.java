/*
 * Listener told when tracking turns on or off, and when it resets.
 */
package app.model2;

public interface TrackingCallback {
    void onTrackingChanged(boolean tracking);

    void onTrackingReset();
}
