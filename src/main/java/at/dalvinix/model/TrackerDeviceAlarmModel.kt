/*
 * Alarm record for a tracker device; type defaults to UNKNOWN until set.
 */
package at.dalvinix.model

import app.model3.AlarmType

class TrackerDeviceAlarmModel : BaseModel() {
    var trackerDeviceId: String? = null

    var type: AlarmType = AlarmType.UNKNOWN

    var statusTimestamp: Long? = null

}
