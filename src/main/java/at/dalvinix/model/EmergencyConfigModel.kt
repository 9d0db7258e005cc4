/*
 * Observable emergency settings with SMS and call alerts off and a countdown of 30 by default,
 * plus a contact list. Contact changes made through the setter, addContact or removeContact notify
 * binding listeners.
 */
package at.dalvinix.model

class EmergencyConfigModel : BaseModel() {

    var smsAlert: Boolean? = false
    var emergencyCallAlert: Boolean? = false
    var countdownTime: Int? = 30
    var contacts: MutableList<EmergencyContactModel> = mutableListOf()
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EmergencyConfigModel
        if (smsAlert != other.smsAlert) return false
        if (emergencyCallAlert != other.emergencyCallAlert) return false
        if (countdownTime != other.countdownTime) return false
        // Contacts compare element by element in order, using EmergencyContactModel equality.
        if (contacts != other.contacts) return false
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Skips id, remoteId and version, which equals also checks, so equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = smsAlert?.hashCode() ?: 0
        result = 31 * result + (emergencyCallAlert?.hashCode() ?: 0)
        result = 31 * result + (countdownTime ?: 0)
        result = 31 * result + contacts.hashCode()
        return result
    }

    fun removeContact(pos: Int) {
        // removeAt throws IndexOutOfBoundsException when pos is outside 0 until contacts.size, and
        // in that case no notification is sent.
        contacts.removeAt(pos)
        notifyPropertyChanged(13)
    }

    fun addContact(contact: EmergencyContactModel) {
        contacts.add(contact)
        notifyPropertyChanged(13)
    }
}
