/*
 * Geofence of a tracker device, given by lat and lon, a radius and a creation time, all nullable.
 */
package at.dalvinix.model

class TrackerDeviceGeofenceModel : BaseModel() {
    var createdAt: Long? = null

    var radius: Int? = null

    var lat: Double? = null

    var lon: Double? = null

}
