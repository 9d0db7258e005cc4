/*
 * Response wrapper holding a single nullable status string.
 */
package at.dalvinix.gateway.dto

class ValidationStatus {
    var status: String? = null
}
