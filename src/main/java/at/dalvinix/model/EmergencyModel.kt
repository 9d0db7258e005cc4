/*
 * Plain data record of one alert: the reason it was raised or aborted, its location, state, owner,
 * public id and timestamps, with no logic beyond BaseModel.
 */
package at.dalvinix.model

import app.model3.AlertState

class EmergencyModel : BaseModel() {
    var system: String? = null
    var alertReason: String? = null
    var abortReason: String? = null
    var alertLocation: LocationModel? = null
    var state: AlertState? = null
    var createdAt: Long? = null
    var updatedAt: Long? = null
    var userId: String? = null
    var publicId: String? = null
    var emergencyCenterAssigned = false
    var abortedAt: Long? = null
}
