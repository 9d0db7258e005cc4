/*
 * Carries a number, a user id and a code, all starting as empty strings.
 */
package at.dalvinix.ems.dto

class NumberValidationValidateDTO {
    var number: String = ""
    var userId: String = ""
    var code: String = ""
}
