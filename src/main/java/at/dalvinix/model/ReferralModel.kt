/*
 * Referral record holding a nullable status and a nullable referee count.
 */
package at.dalvinix.model

import app.model3.GoodieState

class ReferralModel : BaseModel() {
    var status: GoodieState? = null
    var refereeCount: Int? = null
}
