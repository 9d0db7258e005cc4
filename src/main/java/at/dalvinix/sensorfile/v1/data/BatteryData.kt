/*
 * Battery state sample; lvl stays -1 and powerSaving stays null until they are set.
 */
package at.dalvinix.sensorfile.v1.data

class BatteryData : TypedSensorData(type = "battery") {
    var charging = false
    var powerSaving: Boolean? = null
    var lvl: Int = -1

    companion object
}
