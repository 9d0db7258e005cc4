/*
 * Public user profile whose four overridden User properties notify observers after each
 * assignment, even unchanged ones; picture changes fire nothing.
 */
package at.dalvinix.model

/**
 * Model for holding important, public related user data.
 */
open class PublicUserModel : BaseModel(), User {

    final override var displayName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    final override var firstName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    final override var lastName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    final override var country: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    var picture: String? = null

    /**
     * Null parts become empty and trim drops the spare space: "Ann" with no last name gives "Ann";
     * both null give "".
     */
    fun getFullName(): String = "${firstName ?: ""} ${lastName ?: ""}".trim()
}
