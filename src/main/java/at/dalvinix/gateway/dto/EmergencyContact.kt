/*
 * One contact entry: a number plus first and last name, all nullable.
 */
package at.dalvinix.gateway.dto

class EmergencyContact {
    var number: String? = null
    var firstname: String? = null
    var lastname: String? = null
}
