/*
 * Stored emergency contact with a name, a number, a photo URI, and active and live-tracking flags
 * that both start false. The emergencyConfig id is the value EmergencyConfig.contacts matches when
 * it queries.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class EmergencyContact : BaseSugarRecord() {

    @Column(name = "FIRST_NAME")
    var firstName: String? = null

    @Column(name = "LAST_NAME")
    var lastName: String? = null

    @Column(name = "NUMBER")
    var number: String? = null

    @Column(name = "IS_ACTIVE")
    var isActive: Boolean = false


    @Column(name = "AUTO_LIVE_TRACKING_ACTIVE")
    var autoLiveTrackingActive: Boolean = false

    /* foreign key to emergency config */
    @Column(name = "EMERGENCY_CONFIG")
    var emergencyConfig: Long = 0

    @Column(name = "PHOTOURI")
    var photoUri: String? = null
}
