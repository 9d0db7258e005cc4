/*
 * Holds one emergency contact's name, number, photo and flags. The two flag setters store the
 * value and then call notifyPropertyChanged with a fixed id. equals compares names, number and
 * both flags, but not photoUri or emergencyConfig.
 */
package at.dalvinix.model

class EmergencyContactModel : BaseModel() {
    var firstName: String? = null
    var lastName: String? = null
    var number: String? = null
    var photoUri: String? = null
    var emergencyConfig: Long = 0

    /**
     * Kept nullable and read only through getIsActive/setIsActive, so callers always see a plain
     * Boolean.
     */
    private var isActive: Boolean? = null

    var autoLiveTrackingActive = false
        set(autoLiveTrackingActive) {
            field = autoLiveTrackingActive
            notifyPropertyChanged(3)
        }

    // An unset flag counts as inactive.
    fun getIsActive(): Boolean = if (isActive == null) false else isActive!!

    /**
     * Null is accepted here, and getIsActive then reads it as false.
     */
    fun setIsActive(active: Boolean?) {
        isActive = active
        notifyPropertyChanged(27)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyContactModel) return false
        return firstName == other.firstName && lastName == other.lastName && number == other.number && getIsActive() == other.getIsActive() && autoLiveTrackingActive == other.autoLiveTrackingActive
    }

    /**
     * Joins the names with one space only when both are present: "Anna" and "Berg" give "Anna
     * Berg", a null or empty first name with "Berg" gives "Berg", and both null give an empty
     * string.
     */
    val displayName: String
        get() {
            var displayName: String = if (firstName == null) "" else firstName as String
            if (lastName != null) {
                displayName += if (displayName.isEmpty()) lastName else " $lastName"
            }
            return displayName
        }
}
