/*
 * Open subclass of PublicUser that adds no members, so it can be extended further.
 */
package at.dalvinix.entities

open class FriendUser : PublicUser()
