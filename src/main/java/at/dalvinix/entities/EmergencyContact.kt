package at.dalvinix.entities

import g7.a_2

class EmergencyContact : BaseSugarRecord() {

    @a_2(name = "FIRST_NAME")
    var firstName: String? = null

    @a_2(name = "LAST_NAME")
    var lastName: String? = null

    @a_2(name = "NUMBER")
    var number: String? = null

    @a_2(name = "IS_ACTIVE")
    var isActive: Boolean = false


    @a_2(name = "AUTO_LIVE_TRACKING_ACTIVE")
    var autoLiveTrackingActive: Boolean = false

    /* foreign key to emergency config */
    @a_2(name = "EMERGENCY_CONFIG")
    var emergencyConfig: Long = 0

    @a_2(name = "PHOTOURI")
    var photoUri: String? = null
}
