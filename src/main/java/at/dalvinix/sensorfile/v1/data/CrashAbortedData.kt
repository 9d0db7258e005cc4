/*
 * Typed crashAborted event that holds the optional trigger behind an abort.
 */
package at.dalvinix.sensorfile.v1.data

class CrashAbortedData : TypedSensorData("crashAborted") {
    var trigger: Trigger? = null

    enum class Trigger {
        ACCELERATION, ROTATION, SPEED, DISTANCE, MANUAL
    }

    companion object
}
