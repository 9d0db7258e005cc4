/*
 * Subscription details whose equality depends only on productToken, ignoring expiry, renewal,
 * store and the inherited identity fields.
 */
package at.dalvinix.model

import app.model3.StoreProvider

class SubscriptionInfoModel : BaseModel() {

    var premiumUntil: Long = 0
    var autoRenew: Boolean = false
    var store: StoreProvider = StoreProvider.UNKNOWN
    var productToken: String = ""

    override fun equals(other: Any?): Boolean = when {
        other == null || other !is SubscriptionInfoModel -> false
        else -> productToken == other.productToken
    }

    override fun hashCode(): Int {
        // The hash derives only from productToken, matching equals.
        var result = productToken.hashCode()
        result = 31 * result + productToken.hashCode()
        return result
    }
}
