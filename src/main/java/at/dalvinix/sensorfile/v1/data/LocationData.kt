/*
 * Timestamped position fix with longitude, latitude, speed, accuracy and an integer altitude.
 */
package at.dalvinix.sensorfile.v1.data

class LocationData(
    timestamp: Long,
    var lon: Double,
    var lat: Double,
    var speed: Float,
    var accuracy: Float,
    var alt: Int
) : SensorData(timestamp) {

    constructor() : this(
        timestamp = 0,
        lon = 0.0,
        lat = 0.0,
        speed = 0f,
        accuracy = 0f,
        alt = 0
    )

    /**
     * Five-argument form for fixes that have no altitude; alt is set to 0.
     */
    constructor(timestamp: Long, lon: Double, lat: Double, speed: Float, accuracy: Float) : this(
        timestamp = timestamp,
        lon = lon,
        lat = lat,
        speed = speed,
        accuracy = accuracy,
        alt = 0
    )
}
