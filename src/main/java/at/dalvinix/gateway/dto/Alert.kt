/*
 * Alert payload with a user id, an optional position and a live tracking link.
 */
package at.dalvinix.gateway.dto

class Alert {
    var userID: String? = null
    var position: Position? = null
    var liveTrackingLink: String? = null
}
