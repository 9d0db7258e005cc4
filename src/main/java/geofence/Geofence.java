/*
 * Polygon fence with an id, a country code and an optional label, answering geometry queries for
 * the quad tree. The constructor caches the vertex bounding box for isBoundedBy; contains counts
 * edge crossings in raw degrees, and distanceTo calls contains before measuring meters to each
 * edge. Edges join consecutive list entries only, so a closed ring must repeat its first vertex.
 */
package geofence;

import android.location.Location;

import java.util.List;

/**
 * Class represents a GeoFence with vertices. Additionally id, countryCode and a label could
 * be added to each GeoFence. 
 */
public final class Geofence {

	private final List<GeoPoint> vertices;
	private String label;
	private final String id;
	private final String countryCode;
	private final double minLat;
	private final double minLng;
	private final double maxLat;
	private final double maxLng;

	public Geofence(List<GeoPoint> vertices, String id, String countryCode) {
		this.vertices = vertices;
		this.id = id;
		this.countryCode = countryCode;

		// Bounds start inverted so the first vertex sets all of them; with no vertices the box
		// stays inverted and passes every isBoundedBy test.
		double minLat = Double.POSITIVE_INFINITY;
		double minLng = Double.POSITIVE_INFINITY;
		double maxLat = Double.NEGATIVE_INFINITY;
		double maxLng = Double.NEGATIVE_INFINITY;

		for (GeoPoint vertex : vertices) {
			minLat = Math.min(minLat, vertex.getLatitude());
			minLng = Math.min(minLng, vertex.getLongitude());
			maxLat = Math.max(maxLat, vertex.getLatitude());
			maxLng = Math.max(maxLng, vertex.getLongitude());
		}

		this.minLat = minLat;
		this.minLng = minLng;
		this.maxLat = maxLat;
		this.maxLng = maxLng;
	}

	private static double distanceMeters(GeoPoint point1, GeoPoint point2) {
		float[] results = new float[1];
		Location.distanceBetween(point1.getLatitude(), point1.getLongitude(), point2.getLatitude(), point2.getLongitude(), results);
		return results[0];
	}

	public final String getId() {
		return this.id;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Casts a ray from the point toward higher latitude and flips the flag at each edge it
	 * crosses; an odd count means inside.
	 */
	final boolean contains(GeoPoint point) {
		boolean contains = false;

		for (int i = 1; i < vertices.size(); i++) {
			double latPoint1 = vertices.get(i).getLatitude();
			double lngPoint1 = vertices.get(i).getLongitude();
			double latPoint2 = vertices.get(i - 1).getLatitude();
			double lngPoint2 = vertices.get(i - 1).getLongitude();

			// The half-open longitude test counts a shared vertex once and skips equal-longitude
			// edges before the division runs. Example: for edge (0,0)-(10,10) and point (2,5), the
			// edge latitude at lng 5 is 5, and 2 < 5 flips the flag.
			if ((lngPoint1 <= point.getLongitude() && point.getLongitude() < lngPoint2 || lngPoint2 <= point.getLongitude() && point.getLongitude() < lngPoint1) &&
					point.getLatitude() < (latPoint2 - latPoint1) * (point.getLongitude() - lngPoint1) / (lngPoint2 - lngPoint1) + latPoint1) {
				contains = !contains;
			}
		}

		return contains;
	}

	final boolean isBoundedBy(GeoPoint min, GeoPoint max) {
		return ((minLat >= min.getLatitude()) && (maxLat <= max.getLatitude()) && (minLng >= min.getLongitude()) && (maxLng <= max.getLongitude()));
	}

	/**
	 * Returns zero inside the polygon; otherwise the smallest edge distance in meters, or positive
	 * infinity when there are fewer than two vertices.
	 */
	final double distanceTo(GeoPoint point) {
		if (contains(point)) {
			return 0;
		}

		double minDist = Double.POSITIVE_INFINITY;

		for (int i = 0; i < (vertices.size() - 1); i++) {
			GeoPoint latPoint1 = vertices.get(i);
			GeoPoint latPoint2 = vertices.get(i + 1);
			double a = distanceMeters(latPoint1, point);
			double b = distanceMeters(latPoint2, point);
			double c = distanceMeters(latPoint2, latPoint1);
			double d = distanceMeters(latPoint2, point);
			double e = distanceMeters(latPoint1, point);
			// If the far endpoint's distance squared exceeds the sum of the other two sides
			// squared, the angle at the near endpoint is obtuse, so the smaller endpoint distance
			// is used.
			boolean obtuseAtHypoA = (d > c) && (d > e) && (d * d > c * c + e * e);
			boolean obtuseAtHypoB = (e > c) && (e > d) && (e * e > c * c + d * d);
			boolean obtuseAtHypo = obtuseAtHypoA || obtuseAtHypoB;
			// Otherwise dist is a factor: the cross product of the edge and the point offset
			// divided by the squared edge length, all in degrees; the point is shifted by it and
			// the result is measured in meters.
			double dist = obtuseAtHypo ? Math.min(a, b) :
					(((latPoint2.getLatitude() - latPoint1.getLatitude())
							* (point.getLongitude() - latPoint1.getLongitude())
							- (latPoint2.getLongitude() - latPoint1.getLongitude())
							* (point.getLatitude() - latPoint1.getLatitude()))
							/ ((latPoint2.getLatitude() - latPoint1.getLatitude())
							* (latPoint2.getLatitude() - latPoint1.getLatitude())
							+ (latPoint2.getLongitude() - latPoint1.getLongitude()) * (latPoint2.getLongitude() - latPoint1.getLongitude())));
			if (!obtuseAtHypo) {
				// foot of the perpendicular from point onto the segment
				double footLng = point.getLongitude() - (latPoint2.getLatitude() - latPoint1.getLatitude()) * dist;
				double footLat = point.getLatitude() + dist * (latPoint2.getLongitude() - latPoint1.getLongitude());
				GeoPoint pointDist = new GeoPoint(footLat, footLng);
				dist = distanceMeters(point, pointDist);
			}
			if (dist < minDist) {
				minDist = dist;
			}
		}

		return minDist;
	}

	public final String getCountryCode() {
		return countryCode;
	}

	public final String getLabel() {
		return this.label;
	}

}
