/*
 * Carries a number and a user id, both starting as empty strings.
 */
package at.dalvinix.ems.dto

class NumberValidationRequestDTO {
    var number: String = ""
    var userId: String = ""
}
