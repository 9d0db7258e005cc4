// Stand-in for the sensor sample of the Bosch wrong-way-driver warning SDK: a location fix with the
// accelerometer and gyroscope readings taken since the fix before.
package sensor;

import android.location.Location;

import java.util.List;

public final class SensorSample {
    private final Location location;
    private final List<SensorReading> accelerations;
    private final List<SensorReading> rotations;

    public SensorSample(Location location, List<SensorReading> accelerations, List<SensorReading> rotations) {
        this.location = location;
        this.accelerations = accelerations;
        this.rotations = rotations;
    }

    public Location getLocation() {
        return location;
    }

    public List<SensorReading> getAccelerations() {
        return accelerations;
    }

    public List<SensorReading> getRotations() {
        return rotations;
    }
}
