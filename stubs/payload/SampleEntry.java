// Stand-in for the sample entry of the Bosch wrong-way-driver warning SDK: one sensor sample of a
// position update, numbered within its area stay.
package payload;

import android.location.Location;

import java.util.List;

import sensor.SensorReading;

public final class SampleEntry {
    private final String timestamp;
    private final int count;
    private final int sampleCount;
    private final Location location;
    private final List<SensorReading> rotations;
    private final List<SensorReading> accelerations;

    public SampleEntry(String timestamp, int count, int sampleCount, Location location, List<SensorReading> rotations,
            List<SensorReading> accelerations) {
        this.timestamp = timestamp;
        this.count = count;
        this.sampleCount = sampleCount;
        this.location = location;
        this.rotations = rotations;
        this.accelerations = accelerations;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public Location getLocation() {
        return location;
    }

    public List<SensorReading> getRotations() {
        return rotations;
    }

    public List<SensorReading> getAccelerations() {
        return accelerations;
    }
}
