/*
 * Decides whether a location fix should be kept. acceptLocation rejects fixes with no accuracy or
 * accuracy worse than 400 m, and fixes without speed unless they come from the network provider,
 * then passes the rest to acceptPoint. acceptPoint estimates speed from the last accepted point
 * and drops jumps above 80 m/s. The stored point and time are updated only when a fix is accepted.
 */
package sensorlog;

import android.location.Location;
import android.location.LocationManager;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFilter {
    private static final Logger logger;
    private int skipCount;
    private double lastLat;
    private double lastLon;
    private long lastTime;

    static {
        new AccessMarker(null);
        logger = LoggerFactory.getLogger(LocationFilter.class);
    }

    public final boolean isInaccurate(@NotNull Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return !location.hasAccuracy() || location.getAccuracy() > 400.0F;
    }

    /**
     * Zero marks a field as unset, so on the first call each field takes the new value. A stored
     * coordinate of exactly 0.0 is reseeded the same way.
     */
    private final void seedLastPosition(long timeMs, double lon, double lat) {
        if (this.lastTime == 0L) {
            this.lastTime = timeMs;
        }

        if (this.lastLon == 0.0D) {
            this.lastLon = lon;
        }

        if (this.lastLat == 0.0D) {
            this.lastLat = lat;
        }

    }

    public final boolean acceptPoint(long timeMs, double lon, double lat) {
        this.seedLastPosition(timeMs, lon, lat);
        // On the first point, distance and elapsed time are both zero, so speed is 0/0 = NaN. NaN
        // fails the > 80 test, so the point is accepted.
        float speed = this.calculateSpeed(timeMs, lon, lat);
        boolean isMoving = isMoving(timeMs, speed, lon, lat);

        if (isMoving)
        {
            this.lastTime = timeMs;
            this.lastLon = lon;
            this.lastLat = lat;
        }
        return isMoving;
    }

    private float calculateSpeed(long timeMs, double lon, double lat) {
        float lastDistanceM = DistanceCalculator.haversineDistance(this.lastLon, this.lastLat, lon, lat);
        float lastDeltaSec = this.elapsedSeconds(timeMs);
        logger.debug("Calculated distance to last location " + lastDistanceM + "m was covered in " + lastDeltaSec + "s");
        // Two fixes with the same timestamp but different positions give distance/0 = infinity,
        // which counts as a skip.
        return lastDistanceM / lastDeltaSec;
    }

    // Rejects implausible jumps above 80 m/s, but no more than a few times in a row.
    private boolean isMoving(long timeMs, float speed, double lon, double lat) {
        // skipCount runs from 0 to 5 while rejecting, so six jumps in a row are dropped and the
        // seventh is accepted, which resets the count. For example, 200 m in 2 s is 100 m/s and is
        // skipped.
        if (speed > 80.0F && this.skipCount <= 5) {
            if (logger.isDebugEnabled()) {
                logger.debug("Location skipped! LastTime [ms]: " + this.lastTime + " ; NewTime [ms]: " + timeMs + " ; Calculated Speed [m/s]: " + speed + " ; LastLat: " + this.lastLat + " ; LastLon: " + this.lastLon + " ; Lat: " + lat + " ; Lon:" + lon);
            }
            ++this.skipCount;
            return false;
        } else {
            this.skipCount = 0;
            return true;
        }
    }

    public final boolean acceptLocation(@NotNull Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        if (isInaccurate(location)) {
            logger.warn("Skip this location. Location is not accurate enough. Accuracy " + location.getAccuracy());
            return false;
        } else if(hasInvalidSpeed(location)) {
            logger.warn("Skip this location. Location speed is invalid. HasSpeed " + location.hasSpeed() + "; Speed " + location.getSpeed());
            return false;
        } else {
            // A fix older than 10 s is only logged here; it is still passed on to acceptPoint.
            if (isStale(location)) {
                logger.warn("Location provided by " + location.getProvider() + " is " + (double)(System.currentTimeMillis() - location.getTime()) / 1000.0D + " seconds old. Time: " + location.getTime() + "; " + location);
            }

            return acceptPoint(location.getTime(), location.getLongitude(), location.getLatitude());
        }
    }

    private float elapsedSeconds(long timeMs) {
        // Gives the time since the last accepted fix in seconds; for example, 3500 ms after it
        // gives 3.5.
        return  (float)((double)(timeMs - this.lastTime) / 1000.0D);
    }

    public final boolean isStale(Location location)
    {
        return (System.currentTimeMillis() - location.getTime()) > 10000;
    }

    public final boolean hasInvalidSpeed(Location location) {
        return  ((!location.hasSpeed()) &&
                (!Intrinsics.areEqual(location.getProvider(), LocationManager.NETWORK_PROVIDER))  ) ;
    }

    public static final class AccessMarker {
        private AccessMarker() {
        }

        public AccessMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
