/*
 * Persisted referral record holding a nullable referee count and GoodieState status.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

import app.model3.GoodieState

class Referral : BaseSugarRecord() {
    @Column(name = "REFEREE_COUNT")
    var refereeCount: Int? = null

    @Column(name = "STATUS")
    var status: GoodieState? = null
}
