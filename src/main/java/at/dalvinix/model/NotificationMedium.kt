/*
 * Delivery channels for notifications.
 */
package at.dalvinix.model

enum class NotificationMedium {
    NONE,
    MAIL,
    PUSH,
    MAIL_PUSH;

    companion object {
        fun getEnum(value: String): NotificationMedium {
            return try {
                valueOf(value)
            } catch (e: Exception) {
                NONE
            }
        }
    }
}
