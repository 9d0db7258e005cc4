/*
 * Declares the mutable, nullable identity and name properties that every implementing user type
 * must expose.
 */
package at.dalvinix.model

/**
 * A user
 */
interface User {
    var id: Long?
    var remoteId: String?
    var displayName: String?
    var firstName: String?
    var lastName: String?
    var country: String?
}
