/*
 * Pairs a public user with a request status and share role.
 */
package at.dalvinix.model

import app.model3.RequestStatus
import app.model3.ShareRole

class FriendRequestModel : BaseModel() {
    /**
     * Starts as an empty PublicUserModel, never null.
     */
    var user = PublicUserModel()
    var status: RequestStatus? = null
    var userType: ShareRole? = null
}
