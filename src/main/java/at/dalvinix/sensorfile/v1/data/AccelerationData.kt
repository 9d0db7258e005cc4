/*
 * Three-axis acceleration sample with a timestamp; the no-arg constructor sets every field to
 * zero.
 */
package at.dalvinix.sensorfile.v1.data

class AccelerationData(
    timestamp: Long,
    var accelX: Float,
    var accelY: Float,
    var accelZ: Float
) : SensorData(timestamp) {

    constructor() : this(
        timestamp = 0,
        accelX = 0f,
        accelY = 0f,
        accelZ = 0f
    )

    /**
     * Squared length with no square root, e.g. (3, 4, 0) gives 25.
     */
    fun magnitudeSquared() = (accelX * accelX + accelY * accelY + accelZ * accelZ)

    fun copy() = AccelerationData(timestamp, accelX, accelY, accelZ)
}
