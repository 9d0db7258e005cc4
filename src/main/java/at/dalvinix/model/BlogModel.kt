/*
 * Firestore news entry. The empty constructor supplies defaults so Firestore can create instances
 * before it fills the fields, and @ServerTimestamp lets the server set the dates.
 */
package at.dalvinix.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class BlogModel(
    override var language: String,
    @ServerTimestamp override var createdAt: Date,
    override var featured: Boolean = false,
    var title: String,
    var message: String,
    var link: String,
    var imageUrl: String,
    @ServerTimestamp var expiresAt: Date?,
    var show: String?
): NewsModel {
    constructor(): this("", Date(), false, "", "", "", "", null, "")

    enum class VisibleFor(
    ) {
        UNKNOWN, ALL, NOTPREMIUM, PREMIUM;
    }
}
