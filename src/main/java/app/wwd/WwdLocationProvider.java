/*
 * Feeds incoming warning messages and GPS fixes into a WwdTracker, and keeps location updates
 * running only while the tracker holds messages. onMessage, refresh and each location callback all
 * go through dispatch, which acts on the two-valued trackingState. In IDLE a message starts GPS
 * updates; in ACTIVE, messages and fixes go to the tracker, and updates stop once no messages
 * remain. Location callbacks arrive on a dedicated HandlerThread, while trips and listeners pass
 * straight through to the tracker.
 */
package app.wwd;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import logging.Logger2;
import model.WwdMessage;
import trip.Trip;

public class WwdLocationProvider implements WwdSource {

  private static final Logger2 LOG = Logger2.getInstance();
  private static final String TAG = WwdLocationProvider.class.getSimpleName();

  private final LocationManager locationManager;
  private final WwdTracker tracker;
  /**
   * Starts as IDLE and is switched only by the handler methods below and by stop().
   */
  private int trackingState = WwdLocationProvider.TrackingState.IDLE;

  /**
   * Created lazily on the first start, then quit and cleared on stop, so each tracking run gets a
   * new thread.
   */
  private HandlerThread evaluationThread;
  private LocationListener locationListener;

  public WwdLocationProvider(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    tracker = new WwdTracker();
  }

  /**
   * Either argument may be null: onMessage passes no location, the GPS callback passes no message,
   * and refresh passes neither. Any trackingState other than the two constants makes this call do
   * nothing.
   */
  private void dispatch(WwdMessage message, Location location) {
    if (trackingState == WwdLocationProvider.TrackingState.IDLE) {
      handleMessage(message);
    } else if (trackingState == WwdLocationProvider.TrackingState.ACTIVE) {
      handleLocationUpdate(message, location);
    }
  }

  private void evaluateLocation(Location location) {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "Evaluating available messages with location: " + location);
    }
    tracker.updateLocation(location);
    trackingState = WwdLocationProvider.TrackingState.ACTIVE;
  }

  /**
   * In IDLE a fix on its own is dropped. Without a message, updates resume only if the tracker
   * still holds queued messages, for example after stop().
   */
  private void handleMessage(WwdMessage message) {
    if (message != null) {
      startTrackingForMessage(message);
    } else if (tracker.hasMessages()) {
      resumeTracking();
    }
  }

  /**
   * Expired messages are pruned only inside tracker.processMessage, so hasMessages turns false
   * only after an earlier message or fix triggered that pruning. A refresh with no fix while
   * messages remain does nothing.
   */
  private void handleLocationUpdate(WwdMessage message, Location location) {
    if (message != null) { // New incoming message and any previously received message are still valid
      onNewMessage(message);
    } else if (!tracker.hasMessages()) { //All messages expired. Stop location updates
      stopTracking();
    } else if (location != null) { //Do evaluation
      evaluateLocation(location);
    }
  }

  private void resumeTracking() {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "Remaining messages from last starting");
    }
    startLocationUpdates();
    trackingState = WwdLocationProvider.TrackingState.ACTIVE;
  }

  private void startTrackingForMessage(WwdMessage message) {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "New incoming message. Starting location updates.");
    }
    // The message is queued before updates start, so the tracker can evaluate it on the first fix.
    tracker.processMessage(message);
    startLocationUpdates();
    trackingState = WwdLocationProvider.TrackingState.ACTIVE;
  }

  private void stopTracking() {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "All messages expired. Stopping location updates.");
    }
    stopLocationUpdates();
    trackingState = WwdLocationProvider.TrackingState.IDLE;
  }

  private void onNewMessage(WwdMessage message) {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "New incoming message");
    }
    tracker.processMessage(message);
    trackingState = WwdLocationProvider.TrackingState.ACTIVE;
  }

  private void startLocationUpdates() {
    if (LOG.getLevel() <= Log.INFO) {
      LOG.info(TAG, "Waiting for first location fix.");
    }
    if (evaluationThread == null) {
      evaluationThread = new HandlerThread("WDW-Evaluation" + SystemClock.uptimeMillis());
      evaluationThread.start();
    }
    if (locationListener == null) {
      locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
          onLocationChanged2(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
      };
      try {
        // Requests GPS only, at most one fix per 1000 ms and no minimum distance, with callbacks
        // delivered on the evaluation thread's looper.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 1000, 0, locationListener, evaluationThread.getLooper()
        );
      } catch (SecurityException e) {
        // Without location permission the request fails here, and the failure is only logged.
        LOG.error(TAG, "Failed to request location updates: " + e);
      }
    }
  }

  private void stopLocationUpdates() {
    if (locationListener != null) {
      // Updates are removed before the thread quits. Both references are nulled so the next start
      // creates them anew.
      locationManager.removeUpdates(locationListener);
      locationListener = null;
    }
    if (evaluationThread != null) {
      evaluationThread.quit();
      evaluationThread = null;
    }
  }

  @Override
  public final void addTrip(Trip trip) {
    tracker.addTrip(trip);
  }

  @Override
  public final void addListener(WwdListener listener) {
    tracker.addListener(listener);
  }

  @Override
  public final void onMessage(WwdMessage message) {
    dispatch(message, null);
  }

  @Override
  public final void removeListener(WwdListener listener) {
    tracker.removeListener(listener);
  }

  final void onLocationChanged2(Location gpsLocation) {
    dispatch(null, gpsLocation);
  }

  @Override
  public final void stop() {
    // Tracker messages, trips and listeners are kept, so a later refresh in IDLE can resume
    // updates if messages remain.
    stopLocationUpdates();
    trackingState = WwdLocationProvider.TrackingState.IDLE;
  }

  @Override
  public final void refresh() {
    dispatch(null, null);
  }

  static final class TrackingState {

    public static final int ACTIVE = 2;
    public static final int IDLE = 1;

    protected TrackingState() {
    }
  }
}
