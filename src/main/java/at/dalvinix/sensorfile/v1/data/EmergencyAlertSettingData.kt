/*
 * Typed record of two notification switches, both off by default.
 */
package at.dalvinix.sensorfile.v1.data

class EmergencyAlertSettingData : TypedSensorData("emergencyAlertSetting") {
    var isNotifyContacts: Boolean = false
    var isNotifyEmergencyCentral: Boolean = false

    /**
     * The underscore-named getters and setters only mirror the two flags, so both sets of names
     * read and write the same state.
     */
    val isContacts_active: Boolean
        get() = isNotifyContacts

    val isEmergencycenter_active: Boolean
        get() = isNotifyEmergencyCentral

    fun setContacts_active(active: Boolean) {
        isNotifyContacts = active
    }

    fun setEmergencycenter_active(active: Boolean) {
        isNotifyEmergencyCentral = active
    }

    companion object
}
