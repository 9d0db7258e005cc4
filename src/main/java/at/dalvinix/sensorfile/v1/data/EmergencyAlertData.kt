/*
 * Typed result record of one emergency notification: the channel, alert or abort, a success flag
 * and status text.
 */
package at.dalvinix.sensorfile.v1.data

class EmergencyAlertData : TypedSensorData("emergencyAlertData") {
    var notifier: Notifier? = null
    var action: Action? = null
    var isSuccessful: Boolean = false
    var status: String? = null

    enum class Notifier {
        SMS, CALL, HTTP
    }

    enum class Action {
        ALERT, ABORT
    }

    companion object
}
