package at.dalvinix.model

/**
 * Raw position sample of altitude, coordinates, accuracy, speed and time, all starting at zero.
 */
class LiveTrackingPositionModel {
    var alt = 0f
    var lat = 0.0
    var lon = 0.0
    var acc = 0f
    var speed = 0f
    var time: Long = 0
}
