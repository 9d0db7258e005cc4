/*
 * Holds a queue of warning messages and a list of the user's trips, and reduces them against the
 * latest device location to one warning state: NoWWD, WWDInFront or IAmWWD. processMessage is the
 * single pass that does this work. It prunes old trips, queues any new message, drops expired or
 * unparseable messages, evaluates each remaining one, and moves the state only by fixed priority
 * rules. After that it notifies all listeners once if the state changed. updateLocation stores a
 * fix and runs the same pass with no new message. The trips and messages lists are each locked on
 * the list itself.
 */
package app.wwd;

import static com.bosch.wdw.WarningEvent.WarningEventType.IAmWWD;
import static com.bosch.wdw.WarningEvent.WarningEventType.NoWWD;
import static com.bosch.wdw.WarningEvent.WarningEventType.WWDInFront;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.bosch.wdw.WarningEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import geo.AngleUtils;
import logging.Logger2;
import model.Position;
import model.WwdMessage;
import trip.Trip;

public class WwdTracker {

  private static final Logger2 LOG = Logger2.getInstance();
  private static final String TAG = WwdTracker.class.getSimpleName();
  /**
   * Shared parsers for UTC timestamps ending in a literal Z, one with milliseconds and one
   * without. Locale.US keeps parsing independent of the device language.
   */
  private static final SimpleDateFormat ISO_FORMAT;
  private static final SimpleDateFormat ISO_FORMAT_MILLIS;
  static {
    ISO_FORMAT_MILLIS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    ISO_FORMAT_MILLIS.setTimeZone(TimeZone.getTimeZone("UTC"));
    ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  private final List<Trip> trips = new ArrayList<>();
  private WwdMessage activeMessage;
  /**
   * Set when currentState changes during a pass and cleared after listeners have been told.
   */
  private boolean dirty;
  private final Set<WwdListener> listeners = new HashSet<>();
  private Location lastLocation = null;
  private WarningEvent.WarningEventType currentState = WarningEvent.WarningEventType.NoWWD;
  private final List<WwdMessage> messages = new ArrayList<>();

  private static float distanceInMeters(double lat1, double lon1, double lat2, double lon2) {
    float[] result = new float[1];
    Location.distanceBetween(lat1, lon1, lat2, lon2, result);
    return result[0];
  }

  /**
   * Tries the millisecond form first and logs a warning if it fails, then tries the plain form.
   * Returns null if neither parses.
   */
  private synchronized Date parseTimestamp(String timestamp) {
    Date date = null;
    try {
      date = ISO_FORMAT_MILLIS.parse(timestamp);
    } catch (ParseException e) {
      LOG.warn(TAG, "Message contains invalid time: " + e.getMessage());
    }

    if (date == null) {
      try {
        date = ISO_FORMAT.parse(timestamp);
      } catch (ParseException e) {
        LOG.error(TAG, "Message contains invalid time: " + e.getMessage());
      }
    }
    return date;
  }

  private void removeObsoleteTrips(long timestamp) {
    synchronized(trips) {
      for (int i = 0; i < trips.size(); i++) {
        long tripTimestamp = trips.get(i).getTimestamp();
        // A zero timestamp exempts a trip from expiry. The test is strict: with the limit at
        // 600,000 ms, a trip exactly ten minutes old stays and one a millisecond older is removed.
        if (tripTimestamp != 0 && timestamp - tripTimestamp > MINUTES.toMillis(10)) {
          if (LOG.getLevel() <= Log.INFO) {
            LOG.info(TAG, "TripId " + trips.get(i).toString() + " obsolete, removed.");
          }
          trips.remove(i);
          // Steps back so the element shifted into slot i is checked as well.
          i--;
        }
      }
    }
  }

  private WarningEvent evaluateMessage(WwdMessage message) {
    boolean iAmWWD = false;
    boolean foundWwdInFront = false;

    WarningEvent warningEvent = new WarningEvent(WarningEvent.WarningEventType.NoWWD);

    // Distance
    if (lastLocation != null) {
      // The distance to the message position is attached only when a fix exists, and it survives
      // only in IAmWWD or WWDInFront results.
      warningEvent.setDistance(distanceInMeters(
          message.getLocation().getPosition().getLatitude(),
          message.getLocation().getPosition().getLongitude(),
          lastLocation.getLatitude(),
          lastLocation.getLongitude()
      ));
    }

    // Trip
    synchronized (trips) {
      if (!trips.isEmpty()) {
        // A message whose trip id matches a registered trip yields IAmWWD and skips the geometric
        // checks below.
        if (hasTripWithId(message.getHeader().getTripId())) {
          iAmWWD = true;
          warningEvent.setType(WarningEvent.WarningEventType.IAmWWD);
        }
      }
    }

    // Own position
    if (!iAmWWD) {
      Position position = message.getLocation().getPosition();
      int horizontalAccuracy = message.getParameters().getHeadingTolerance();
      int distanceMax = message.getParameters().getMaxDistance();
      double bearing = position.getHeading();

      foundWwdInFront = true;
      // First check: the device must have a fix within maxDistance meters of the message position.
      // With no fix, the remaining checks are skipped.
      foundWwdInFront = foundWwdInFront && (lastLocation != null && distanceInMeters(
          position.getLatitude(),
          position.getLongitude(),
          lastLocation.getLatitude(),
          lastLocation.getLongitude()
      ) <= distanceMax);

      // Bearing bothway
      if (foundWwdInFront) {
        // Second check: the message heading is turned by 180 degrees and compared with the
        // device's bearing against the heading tolerance. The int cast applies before the modulo,
        // so a heading of 200.7 gives 380.7, then 380, then 20.
        foundWwdInFront = foundWwdInFront && AngleUtils.angleDifference(
            (int) Math.abs(bearing + 180) % 360, lastLocation.getBearing()
        ) < horizontalAccuracy;
      }

      // Bearing
      if (foundWwdInFront) {
        Location otherLocation = lastLocation;
        // degree latitude is in latitude direction calculates (y coordinate)
        double degreeLat1 = Math.toRadians(position.getLatitude());
        double degreeLat2 = Math.toRadians(otherLocation.getLatitude());
        // degree longitude is in longitude direction calculates  (x coordinate)
        double degreeLon1 = Math.toRadians(position.getLongitude());
        double degreeLon2 = Math.toRadians(otherLocation.getLongitude());
        // Computes the initial great-circle bearing from the message position to the device. atan2
        // gives -180 to 180 degrees, so adding 360 and then subtracting 360 above 360 maps it to
        // (0, 360]; for example, -90 becomes 270 and 0 becomes 360.
        double arg1 = Math.sin(degreeLon2 - degreeLon1) * Math.cos(degreeLat2);
        double arg2 = Math.cos(degreeLat1) * Math.sin(degreeLat2) -
            Math.sin(degreeLat1) * Math.cos(degreeLat2) *
            Math.cos(degreeLon2 - degreeLon1);
        double bearingUserToReceiver = 360 + Math.toDegrees(Math.atan2(arg1, arg2));
        if (bearingUserToReceiver > 360) {
          bearingUserToReceiver -= 360;
        }
        // Third check: seen from the message position, the device must lie within 90 degrees of
        // the message heading.
        foundWwdInFront = AngleUtils.angleDifference( bearing, bearingUserToReceiver ) < 90;
      }

      if (foundWwdInFront) {
        warningEvent.setType(WarningEvent.WarningEventType.WWDInFront);
      }
    }

    // Only IAmWWD and WWDInFront results are returned as built. Anything else becomes a fresh
    // NoWWD event without a distance.
    return warningEvent.getType() != null && warningEvent.getType() == IAmWWD ?
        warningEvent : warningEvent.getType() != null && warningEvent.getType() == WWDInFront
        ?
        warningEvent : new WarningEvent(NoWWD);
  }

  private boolean hasTripWithId(String id) {
    // Null or empty ids never match. Otherwise each trip id is compared by its string form.
    if ( id == null || TextUtils.isEmpty( id ) ) {
      return false;
    }
    synchronized (trips) {
      for (Trip trip : trips) {
        if (trip.getId().toString().equals( id )) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Triggers the evaluations of messages related to the current location.
   *
   * @param location the new location
   */
  public final void updateLocation(Location location) {
    lastLocation = location;
    processMessage(null);
  }

  /**
   * Add a pattern which indicate a active trip
   *
   * @param trip The trip which with the end users is driving
   */
  public final void addTrip(Trip trip) {
    synchronized (trips) {
      trips.add(trip);
      removeObsoleteTrips(System.currentTimeMillis());
    }
  }

  public final void addListener(WwdListener listener) {
    listeners.add(listener);
  }

  /**
   * Handles a new message from the server.
   *
   * @param message is the new message.
   */
  public final void processMessage(WwdMessage message) {
    // first check the age of the flags
    removeObsoleteTrips(System.currentTimeMillis());

    // if a new message is given, check and add it to the queue
    if (message != null) {
      if (LOG.getLevel() <= Log.INFO) {
        LOG.info(TAG, "Servermessage: " + message);
      }
      // Added under the messages lock, like the later loops.
      synchronized (messages) {
        messages.add(message);
      }
    }

    // check all messages in the queue for age
    synchronized (messages) {
      for (int i = 0; i < messages.size(); i++) {
        Date messageDate = parseTimestamp(messages.get(i).getHeader().getTimestamp());

        if (messageDate != null) {
          long age = System.currentTimeMillis() - messageDate.getTime();

          // Keeps a message while it is younger than its validity: with 60 s of validity, an age
          // of 59,999 ms stays and an age of 60,000 ms is removed.
          if (age < messages.get(i).getParameters().getValiditySeconds() * 1000) {  //if old message is still valid
            continue;
          }

          // Expiry of the active message is the only path that lowers an IAmWWD state. It resets
          // the state to NoWWD so other messages can raise it again in the loop below.
          if (activeMessage != null && activeMessage.equals(
              messages.get(i))) {  //if old message is not valid anymore, remove it
            activeMessage = null;
            currentState = WarningEvent.WarningEventType.NoWWD;
            dirty = true;
          }
          messages.remove(messages.get(i));
        } else {
          // A timestamp that neither format can parse drops the message.
          messages.remove(i);
        }
        i--;
      }
    }

    // make a evaluation with each message
    synchronized (messages) {
      for (WwdMessage iMessage : messages) {
        WarningEvent warningEvent = evaluateMessage(iMessage);

        // state active message has changed
        if (iMessage.equals(activeMessage) && !warningEvent.getType()
            .equals(currentState) && currentState != IAmWWD) {
          currentState = warningEvent.getType();
          activeMessage = iMessage;
          dirty = true;
        }

        // check if a side with higher priority is found -> set new side
        if (!warningEvent.getType().equals(currentState)) {
          WarningEvent.WarningEventType newEventType = warningEvent.getType();
          // Other messages can only raise the state: NoWWD or WWDInFront to IAmWWD, or NoWWD to
          // WWDInFront. For example, a WWDInFront state from message A becomes IAmWWD, with B
          // active, when B matches a trip.
          if (((currentState.equals(NoWWD) || currentState.equals(WWDInFront)) && newEventType
              .equals(IAmWWD))
              || (currentState.equals(NoWWD) && newEventType.equals(WWDInFront))) {
            currentState = warningEvent.getType();
            activeMessage = iMessage;
            dirty = true;
          }
        }
      }
    }

    // if any state changed inform listeners
    if (dirty) {
      // Listeners get one event per pass carrying only the final state, not the distance or the
      // message that caused it.
      WarningEvent warningEvent =
          new WarningEvent(currentState);

      for (WwdListener listener : listeners) {
        listener.onWwdStateChanged(warningEvent);
      }
      dirty = false;
    }
  }

  /**
   * Reads the queue as it stands, so expired messages remain until the next processMessage pass.
   */
  public final boolean hasMessages() {
    synchronized (messages) {
      return !messages.isEmpty();
    }
  }

  public final void removeListener(WwdListener listener) {
    listeners.remove(listener);
  }

}
