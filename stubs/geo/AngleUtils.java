// Stand-in for the angle helper of the Bosch wrong-way-driver warning SDK.
package geo;

public final class AngleUtils {
    private AngleUtils() {
    }

    /** The smaller angle between two headings in degrees, 0 to 180. */
    public static double angleDifference(double heading1, double heading2) {
        double difference = Math.abs(heading1 - heading2) % 360.0;
        return difference > 180.0 ? 360.0 - difference : difference;
    }
}
