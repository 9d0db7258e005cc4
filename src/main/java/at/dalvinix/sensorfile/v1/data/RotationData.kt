/*
 * Three-axis rotation sample; magnitudeSquared skips the square root, e.g. (1, 2, 2) gives 9.
 */
package at.dalvinix.sensorfile.v1.data

class RotationData(
    timestamp: Long,
    var rotX: Float,
    var rotY: Float,
    var rotZ: Float
) : SensorData(timestamp) {

    constructor() : this(
        timestamp = 0,
        rotX = 0f,
        rotY = 0f,
        rotZ = 0f
    )

    fun magnitudeSquared() = (rotX * rotX + rotY * rotY + rotZ * rotZ)
}
