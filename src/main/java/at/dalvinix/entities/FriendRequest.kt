package at.dalvinix.entities

import app.model3.RequestStatus
import app.model3.ShareRole
import g7.a_2

class FriendRequest : BaseSugarRecord() {
    /**
     * The other party of the request, with their role and current status.
     */
    @a_2(name = "USER")
    var user: PublicUser? = null

    @a_2(name = "USER_TYPE")
    var userType: ShareRole? = null

    @a_2(name = "STATUS")
    var status: RequestStatus? = null
}
