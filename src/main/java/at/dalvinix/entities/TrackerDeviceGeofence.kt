/*
 * Persisted circular area linked to a tracker device by id, stored as nullable latitude, longitude
 * and radius columns.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class TrackerDeviceGeofence
    : BaseSugarRecord() {

    @Column(name = "TRACKER_DEVICE_ID")
    var trackerDeviceId: Long = 0

    @Column(name = "CREATED_AT")
    var createdAt: Long? = null

    @Column(name = "LAT")
    var lat: Double? = null

    @Column(name = "LON")
    var lon: Double? = null

    @Column(name = "RADIUS")
    var radius: Int? = null

}
