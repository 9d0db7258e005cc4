// Stand-in for the sensor reading of the Bosch wrong-way-driver warning SDK: one accelerometer or
// gyroscope event (time since boot in nanoseconds, and its three axes).
package sensor;

public final class SensorReading {
    private final long timestampNanos;
    private final float x;
    private final float y;
    private final float z;

    public SensorReading(long timestampNanos, float x, float y, float z) {
        this.timestampNanos = timestampNanos;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    @Override
    public String toString() {
        return "[" + timestampNanos + ": " + x + ", " + y + ", " + z + "]";
    }
}
