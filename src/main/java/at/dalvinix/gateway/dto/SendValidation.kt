/*
 * Request holding only a user id and a number, both nullable.
 */
package at.dalvinix.gateway.dto

class SendValidation {
    var userID: String? = null
    var number: String? = null
}
