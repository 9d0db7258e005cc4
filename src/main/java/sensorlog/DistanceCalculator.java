/*
 * Computes the great-circle distance in meters between two lon/lat points with the haversine
 * formula, on a sphere of mean Earth radius.
 */
package sensorlog;

public class DistanceCalculator {
    public static float haversineDistance(double currLon, double currLat, double lastLon, double lastLat){
        double R = 6371000;
        double currLatRad = Math.toRadians(currLat);
        double lastLatRad = Math.toRadians(lastLat);
        double latDistance = Math.toRadians(currLat - lastLat);
        double lonDistance = Math.toRadians(currLon - lastLon);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(currLatRad) * Math.cos(lastLatRad)
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // For example, two points one degree of latitude apart on the same meridian give c =
        // π/180, or about 111195 m.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));


        return (float)(R * c); // meters Distance
    }

}
