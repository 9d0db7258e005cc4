/*
 * Request pairing a user id and number with a validation code.
 */
package at.dalvinix.gateway.dto

class CheckValidation {
    var userID: String? = null
    var number: String? = null
    var validationCode: String? = null
}
