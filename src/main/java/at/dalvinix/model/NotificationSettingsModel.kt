/*
 * Stores a NotificationMedium per notification category, with two fields per category, all
 * starting at NONE. equals and hashCode cover the same set of fields: every settings field plus
 * the inherited id, remoteId and version. Two instances therefore compare equal only when both
 * their settings and their identity match, and a bumped version alone makes two otherwise
 * identical objects differ.
 */
package at.dalvinix.model

class NotificationSettingsModel : BaseModel() {
    /**
     * Each field starts at NONE, so a freshly built instance equals another fresh one with the
     * same id, remoteId and version.
     */
    var tourStatistic: NotificationMedium = NotificationMedium.NONE
    var tourStatisticMedium: NotificationMedium = NotificationMedium.NONE
    var referralDone: NotificationMedium = NotificationMedium.NONE
    var referralDoneMedium: NotificationMedium = NotificationMedium.NONE
    var friendRequestAccepted: NotificationMedium = NotificationMedium.NONE
    var friendRequestAcceptedMedium: NotificationMedium = NotificationMedium.NONE
    var friendRequestGet: NotificationMedium = NotificationMedium.NONE
    var friendRequestGetMedium: NotificationMedium = NotificationMedium.NONE
    var systemNotification: NotificationMedium = NotificationMedium.NONE
    var systemNotificationMedium: NotificationMedium = NotificationMedium.NONE
    var offersAndDiscounts: NotificationMedium = NotificationMedium.NONE
    var offersAndDiscountsMedium: NotificationMedium = NotificationMedium.NONE
    var newsletter: NotificationMedium = NotificationMedium.NONE
    var newsletterMedium: NotificationMedium = NotificationMedium.NONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class returns false here, which also guarantees the cast below
        // succeeds.
        if (javaClass != other?.javaClass) return false

        other as NotificationSettingsModel

        if (tourStatistic != other.tourStatistic) return false
        if (tourStatisticMedium != other.tourStatisticMedium) return false
        if (referralDone != other.referralDone) return false
        if (referralDoneMedium != other.referralDoneMedium) return false
        if (friendRequestAccepted != other.friendRequestAccepted) return false
        if (friendRequestAcceptedMedium != other.friendRequestAcceptedMedium) return false
        if (friendRequestGet != other.friendRequestGet) return false
        if (friendRequestGetMedium != other.friendRequestGetMedium) return false
        if (systemNotification != other.systemNotification) return false
        if (systemNotificationMedium != other.systemNotificationMedium) return false
        if (offersAndDiscounts != other.offersAndDiscounts) return false
        if (offersAndDiscountsMedium != other.offersAndDiscountsMedium) return false
        if (newsletter != other.newsletter) return false
        if (newsletterMedium != other.newsletterMedium) return false
        // Inherited identity fields are compared too, so the same settings stored under different
        // ids are not equal.
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual multiply-by-31 scheme over exactly the fields equals
        // checks, so equal objects get equal hashes. Enum hashCode is identity-based on the JVM,
        // so the value differs between processes and must not be persisted.
        var result = tourStatistic.hashCode()
        result = 31 * result + tourStatisticMedium.hashCode()
        result = 31 * result + referralDone.hashCode()
        result = 31 * result + referralDoneMedium.hashCode()
        result = 31 * result + friendRequestAccepted.hashCode()
        result = 31 * result + friendRequestAcceptedMedium.hashCode()
        result = 31 * result + friendRequestGet.hashCode()
        result = 31 * result + friendRequestGetMedium.hashCode()
        result = 31 * result + systemNotification.hashCode()
        result = 31 * result + systemNotificationMedium.hashCode()
        result = 31 * result + offersAndDiscounts.hashCode()
        result = 31 * result + offersAndDiscountsMedium.hashCode()
        result = 31 * result + newsletter.hashCode()
        result = 31 * result + newsletterMedium.hashCode()
        // Nullable ids contribute 0 when absent, so an unsaved model still hashes without
        // throwing.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + version
        return result
    }
}
