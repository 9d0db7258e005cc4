/*
 * Stored emergency settings for a user, with both alerts off and a countdown of 30 by default.
 * contacts is not a column. Each read runs a query that fetches the EmergencyContact rows whose
 * EMERGENCY_CONFIG equals this record's id.
 */
package at.dalvinix.entities

import com.orm.dsl.Column
import com.orm.dsl.Ignore

class EmergencyConfig : BaseSugarRecord() {

    @Column(name = "USER")
    var user: User? = null

    @Column(name = "SMS_ALERT")
    var smsAlert: Boolean? = false


    @Column(name = "EMERGENCY_CALL_ALERT")
    var emergencyCallAlert: Boolean? = false

    @Column(name = "COUNTDOWN_TIME")
    var countdownTime: Int? = 30

    // Always read from the stored contacts that reference this config
    @Ignore
    var contacts: MutableList<EmergencyContact> = ArrayList()
        get() = find<EmergencyContact>(
            EmergencyContact::class.java,
            "EMERGENCY_CONFIG=?",
            id.toString()
        )
}
