package at.dalvinix.entities

import g7.a_2
import g7.b_2

class EmergencyConfig : BaseSugarRecord() {

    @a_2(name = "USER")
    var user: User? = null

    @a_2(name = "SMS_ALERT")
    var smsAlert: Boolean? = false


    @a_2(name = "EMERGENCY_CALL_ALERT")
    var emergencyCallAlert: Boolean? = false

    /**
     * Defaults to 30 for a new config.
     */
    @a_2(name = "COUNTDOWN_TIME")
    var countdownTime: Int? = 30

    // Always read from the stored contacts that reference this config
    @b_2
    var contacts: MutableList<EmergencyContact> = ArrayList()
        get() = find<EmergencyContact>(
            EmergencyContact::class.java,
            "EMERGENCY_CONFIG=?",
            id.toString()
        )
}
