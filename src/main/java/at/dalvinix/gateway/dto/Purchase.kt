/*
 * Purchase payload linking a user id to a store and to purchase and product tokens.
 */
package at.dalvinix.gateway.dto

class Purchase {
    var store: String? = null
    var userID: String? = null
    var purchaseToken: String? = null
    var productToken: String? = null
}
