/*
 * Records one alarm of a given type for a tracker device, stored with its timestamp and the
 * device's id as a string.
 */
package at.dalvinix.entities

import app.model3.AlarmType
import com.orm.dsl.Column

class TrackerDeviceAlarm : BaseSugarRecord() {
    @Column(name = "TYPE")
    var type: AlarmType = AlarmType.UNKNOWN

    @Column(name = "TIMESTAMP")
    var statusTimestamp: Long? = null

    @Column(name = "TRACKER_DEVICE_ID")
    var trackerDeviceId: String? = null
}
