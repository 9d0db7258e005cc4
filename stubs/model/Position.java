// Stand-in for the position of the Bosch wrong-way-driver warning SDK: where a wrong-way driver was
// seen and where it heads (degrees from north).
package model;

public final class Position {
    private final double latitude;
    private final double longitude;
    private final double heading;

    public Position(double latitude, double longitude, double heading) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getHeading() {
        return heading;
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ") heading " + heading;
    }
}
