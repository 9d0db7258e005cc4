/*
 * Immutable latitude/longitude pair; isInBounds tests inclusive containment in the box from min to
 * max, comparing latitude and longitude separately.
 */
package geofence;

/**
 * Class defines a GeoPoint by latitude and longitude
 */
public final class GeoPoint {

	private final double lat;
	private final double lng;

	public GeoPoint(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	final double getLatitude() {
		return lat;
	}

	final boolean isInBounds(GeoPoint min, GeoPoint max) {
		return ((this.lat >= min.lat) && (this.lat <= max.lat) && (this.lng >= min.lng) && (this.lng <= max.lng));
	}

	final double getLongitude() {
		return lng;
	}

}
