/*
 * Mutable holder for an emergency abort: position, time, number, user id and reason.
 */
package at.dalvinix.ems.dto

import java.util.Date

class EmergencyAbortionDTO {
    var position: EmergencyLocationDTO? = null
    var date: Date = Date()
    var number: String = ""
    var userId: String = ""
    var reason: String = ""
}
