/*
 * Stores the last known state and configuration of a tracker device as an ORM record. This covers
 * its position, speed, alarm switches, battery and power modes, and references to a bike and a
 * current tour. The geofence property is not a column. Its getter queries the geofence table by
 * this record's id on every read, so it returns stored rows and never a value that was assigned to
 * it.
 */
package at.dalvinix.entities

import app.model3.ActivationMode
import app.model3.PowerMode
import app.model3.TrackerModel
import com.orm.SugarRecord
import com.orm.dsl.Ignore as ChildRelation
import com.orm.dsl.Column

class TrackerDevice : BaseSugarRecord() {

    /**
     * type, batteryChargeMode and sleepMode are non-null and default to their UNKNOWN constants.
     * Most other status fields start as null until they are set.
     */
    @Column(name = "TYPE")
    var type: TrackerModel = TrackerModel.UNKNOWN
    @Column(name = "IMEI")
    var imei: String? = null
    @Column(name = "STATUS_TIMESTAMP")
    var statusTimestamp: Long? = null
    @Column(name = "SYNC_TIMESTAMP")
    var syncTimestamp: Long? = null
    @Column(name = "LATITUDE")
    var latitude: Double? = null
    @Column(name = "LONGITUDE")
    var longitude: Double? = null
    @Column(name = "SPEED")
    var speed: Int? = null
    @Column(name = "RECORD_DAYTOUR")
    var recordDaytour: Boolean? = null
    @Column(name = "UNPLUGGED")
    var unplugged: Boolean? = null
    @Column(name = "BATTERY_CHARGE_MODE")
    var batteryChargeMode: ActivationMode = ActivationMode.UNKNOWN
    @Column(name = "SLEEP_MODE")
    var sleepMode: PowerMode = PowerMode.UNKNOWN
    @Column(name = "CONFIG_CONFIRMED_AT")
    var configConfirmedAt: Long? = null
    @Column(name = "ALARM_COUNTDOWN_TIME")
    var alarmCountdownTime: Int? = null
    @Column(name = "BATTERY_ALARM")
    var batteryAlarm: Boolean? = null
    @Column(name = "DISCONNECTED_ALARM")
    var disconnectedAlarm: Boolean? = null
    @Column(name = "IGNITION_ALARM")
    var ignitionAlarm: Boolean? = null
    @Column(name = "MOVEMENT_ALARM")
    var movementAlarm: Boolean? = null
    @Column(name = "THEFT_ALARM")
    var theftAlarm: Boolean? = null
    @Column(name = "DEVICE_BATTERY_PERCENT")
    var deviceBatteryPercent: Int? = null
    @Column(name = "BIKE_BATTERY_VOLTAGE")
    var bikeBatteryVoltage: Int? = null
    @Column(name = "BIKE_BATTERY_VOLTAGE_ALERT_LEVEL")
    var bikeBatteryVoltageAlertLevel: Int? = null
    @Column(name = "GEOFENCE_RADIUS")
    var geofenceRadius: Int? = null
    @Column(name = "IGNITION_ON")
    var ignitionOn: Boolean? = null
    @Column(name = "DIN1_CONNECTED")
    var din1Connected: Boolean? = null
    @Column(name = "TOUR_NOTIFICATION")
    var tourNotification: Boolean? = null
    @Column(name = "CURRENT_TOUR_ID")
    var currentTourId: String? = null
    @Column(name = "EMERGENCY_ALERT_ACTIVE")
    var emergencyAlertActive: Boolean = false
    @Column(name = "BIKE_ID")
    var bikeId: Long? = null
    // Always read from the stored geofences of this device, first match wins
    @ChildRelation
    var geofence: TrackerDeviceGeofence? = null
        get() {
            // The query runs each time the property is read, binding this record's id as a string
            // to the placeholder. Anything assigned to geofence stays in the backing field, which
            // the getter never reads.
            val geofences = SugarRecord.find(
                TrackerDeviceGeofence::class.java, "TRACKER_DEVICE_ID=?", this.id.toString())
            // If several rows match, only element 0 is returned, in whatever order the query
            // yields them. If none match, the getter returns null.
            return if (geofences.isNotEmpty()) {
                return geofences[0]
            } else {
                null
            }
        }
}
