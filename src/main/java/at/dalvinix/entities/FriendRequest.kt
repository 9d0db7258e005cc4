/*
 * Stored friend request holding a PublicUser, a ShareRole user type and a RequestStatus, all
 * nullable.
 */
package at.dalvinix.entities

import app.model3.RequestStatus
import app.model3.ShareRole
import com.orm.dsl.Column

class FriendRequest : BaseSugarRecord() {
    @Column(name = "USER")
    var user: PublicUser? = null

    @Column(name = "USER_TYPE")
    var userType: ShareRole? = null

    @Column(name = "STATUS")
    var status: RequestStatus? = null
}
