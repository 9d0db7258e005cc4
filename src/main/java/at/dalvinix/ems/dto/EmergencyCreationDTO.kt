/*
 * Mutable holder for a new emergency report: position, time, reason, number and user id, plus
 * system, device and live-link strings.
 */
package at.dalvinix.ems.dto

import java.util.Date

class EmergencyCreationDTO {
    var position: EmergencyLocationDTO? = null
    var date: Date = Date()
    var reason: String = ""
    var number: String = ""
    var userId: String = ""
    var system: String = ""
    var systemVersion: String = ""
    var deviceModel: String = ""
    var deviceManufacturer: String = ""
    var deviceSystemVersion: String = ""
    var liveLink: String = ""
}
