/*
 * Adds nothing to PublicUserModel and only gives friend users their own type.
 */
package at.dalvinix.model

class FriendUserModel : PublicUserModel()
