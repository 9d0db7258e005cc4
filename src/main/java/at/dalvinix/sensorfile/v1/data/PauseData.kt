/*
 * Typed pause event with a free-form action string that stays null until set.
 */
package at.dalvinix.sensorfile.v1.data

class PauseData : TypedSensorData(type = "pause") {
    var action: String? = null

    companion object
}
