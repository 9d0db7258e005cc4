/*
 * Typed crashDetected event that stores the trigger that fired and the threshold kind; both stay
 * null until assigned.
 */
package at.dalvinix.sensorfile.v1.data

class CrashDetectedData : TypedSensorData("crashDetected") {
    var trigger: Trigger? = null
    var thresholdType: ThresholdType? = null

    enum class Trigger {
        ACCELERATION, ROTATION, MANUAL, POSITION_ANGLE
    }

    /** Trigger threshold type
     */
    enum class ThresholdType {
        HARDDIRECT, SOFTDIRECT, HARD, SOFT, NOTSET
    }

    companion object
}
