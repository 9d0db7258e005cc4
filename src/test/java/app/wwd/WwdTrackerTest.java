package app.wwd;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.bosch.wdw.WarningEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import model.Position;
import model.WwdMessage;
import trip.Trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rule of the wrong-way warning: a reported wrong-way driver concerns the rider when it is
 * within the report's distance, comes towards the rider and lies ahead; a report of the rider's own
 * trip makes the rider the wrong-way driver; an expired report warns no one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WwdTrackerTest {

    private static final double LAT = 48.2082;
    private static final double LON = 16.3738;

    /** The report's time as the server writes it (2024-05-01T10:15:30.000Z). */
    private static final DateTimeFormatter SENT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /**
     * Event types in the order the tracker reported them.
     */
    private final List<WarningEvent.WarningEventType> heard = new ArrayList<>();
    private WwdTracker tracker;

    @Before
    public void rider() {
        tracker = new WwdTracker();
        tracker.addListener(event -> heard.add(event.getType()));
        // the rider heads north-east
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LON);
        // Bearing 45° is north-east.
        here.setBearing(45F);
        tracker.updateLocation(here);
    }

    @Test
    public void aDriverComingTowardsTheRiderAheadWarns() {
        // 300 m ahead, heading 225°, the exact opposite of the rider's 45°.
        tracker.processMessage(report(null, 300, 225, Instant.now()));
        assertEquals(List.of(WarningEvent.WarningEventType.WWDInFront), heard);
    }

    @Test
    public void aDriverGoingTheRidersWayBehindOrTooFarWarnsNoOne() {
        // Same heading as the rider; then 300 m behind; then 3000 m ahead: none of the three
        // warns.
        tracker.processMessage(report(null, 300, 45, Instant.now()));
        tracker.processMessage(report(null, -300, 225, Instant.now()));
        tracker.processMessage(report(null, 3000, 225, Instant.now()));
        assertTrue(heard.toString(), heard.isEmpty());
    }

    @Test
    public void aReportOfTheRidersOwnTripMakesTheRiderTheWrongWayDriver() {
        Trip trip = new Trip("AT", System.currentTimeMillis());
        tracker.addTrip(trip);
        // The header carries the rider's own trip id, so position and heading are not needed to
        // flag the rider.
        tracker.processMessage(report(trip.getId().toString(), 0, 45, Instant.now()));
        assertEquals(List.of(WarningEvent.WarningEventType.IAmWWD), heard);
    }

    @Test
    public void anExpiredReportWarnsNoOne() {
        // Sent 120 s ago: it warns no one and is not kept either.
        tracker.processMessage(report(null, 300, 225, Instant.now().minusSeconds(120)));
        assertTrue(heard.isEmpty());
        assertTrue(!tracker.hasMessages());
    }

    /** A report of a driver the given metres north-east of the rider (negative: south-west). */
    private static WwdMessage report(String tripId, double metres, double heading, Instant sent) {
        // About 111 km per degree of latitude; dividing by √2 splits a north-east distance equally
        // between north and east. 300 m → 300 / 111000 / 1.414 ≈ 0.00191° each way. The longitude
        // step is divided by cos(latitude) because a degree of longitude shrinks away from the
        // equator.
        double step = metres / 111_000.0 / Math.sqrt(2);
        return new WwdMessage(new WwdMessage.Header(tripId, SENT.format(sent)),
                new WwdMessage.Location(new Position(LAT + step, LON + step / Math.cos(Math.toRadians(LAT)), heading)),
                new WwdMessage.Parameters(60, 2000, 45));
    }
}
