package app.util2;

/**
 * Great-circle distance between two points given in degrees (haversine on a sphere of the mean
 * earth radius).
 */
public final class GeoDistance {
    /**
     * Callers reach the method as GeoDistance.Companion.distanceMeters.
     */
    public static final Companion Companion = new Companion();

    private static final double EARTH_RADIUS_METERS = 6371008.8D;

    private GeoDistance() {
    }

    public static final class Companion {
        private Companion() {
        }

        public double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lon2 - lon1);
            // The haversine term, between 0 and 1: 0 for the same point and 1 for antipodal
            // points.
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            // For example, one degree of latitude along a meridian gives about 111195 m.
            return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }
}
