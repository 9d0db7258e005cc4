/*
 * Payload pairing a user id with emergency contacts, which start as an empty list.
 */
package at.dalvinix.gateway.dto

class AlarmConfig {
    var userID: String? = null
    var contacts: List<EmergencyContact> = emptyList()
}
