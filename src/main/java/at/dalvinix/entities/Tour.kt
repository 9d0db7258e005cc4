/*
 * Persists one recorded tour as an ORM record, with each property mapped to a named column through
 * its @Column annotation. Most properties are plain stored values with defaults of zero, false or
 * null. The only computed one is avgSpeed, whose getter replaces a stored zero with a value
 * derived from distance and duration and turns NaN into zero.
 */
package at.dalvinix.entities

import app.model3.ClientType
import app.model3.RecordingState
import com.orm.dsl.Column

class Tour : BaseSugarRecord() {
    // Without a stored value the average is derived from distance and duration
    @Column(name = "AVG_SPEED")
    var avgSpeed: Float = 0f
        get() {
            // A stored value of exactly 0f counts as unset, so a tour whose stored average really
            // is zero is recomputed on every read. Any other stored value is returned as it is,
            // unless it is NaN.
            return if (field == 0f) {
                // A Float divided by a Long gives a Float. For example, distance 5000f and
                // duration 600000 give 5000 / 600000 * 1000 ≈ 8.33, while distance 0f with
                // duration 0 gives 0f / 0 = NaN.
                val avg = distance / duration * 1000
                // NaN, as from 0f over zero duration, is reported as 0f.
                if (avg.isNaN()) 0f else avg
            } else {
                if (field.isNaN()) 0f else field
            }
        }

    @Column(name = "DISTANCE")
    var distance = 0f

    @Column(name = "DURATION")
    var duration = 0L

    @Column(name = "END_LOCATION")
    var endLocation: String? = null

    @Column(name = "NAME")
    var name: String? = null

    @Column(name = "STATUS")
    var status: RecordingState? = null

    @Column(name = "TOP_SPEED")
    var topSpeed = 0f

    @Column(name = "MIN_ALTITUDE")
    var minAltitude: Int? = null

    @Column(name = "MAX_ALTITUDE")
    var maxAltitude: Int? = null

    @Column(name = "PAUSE_DURATION")
    var pauseDuration = 0L

    @Column(name = "START_LOCATION")
    var startLocation: String? = null

    @Column(name = "STARTED_AT")
    var startedAt: Long = 0

    @Column(name = "SOURCE")
    var source: ClientType? = null

    @Column(name = "LIVE_TOUR")
    var liveTour: Boolean = false

    @Column(name = "SHORT_URL")
    var shortUrl: String? = null

    @Column(name = "ROUTE_URL")
    var routeUrl: String? = null

    @Column(name = "ROUTE_PREVIEW_IMAGE_URL")
    var routePreviewImageUrl: String? = null

    @Column(name = "BIKE_REF_ID")
    var bikeRefId: Long? = null

    @Column(name = "GPS_FILE")
    var gpsFile: String? = null

    @Column(name = "GPS_FILE_UPLOADED_AT")
    var gpsFileUploadedAt: Long = 0

    @Column(name = "SENSOR_FILE")
    var sensorFile: String? = null

    @Column(name = "GPS_FILE_SIZE")
    var gpsFileSize: Long = 0

    @Column(name = "SENSOR_FILE_SIZE")
    var sensorFileSize: Long = 0

    @Column(name = "FILE_SIZE_THRESHOLD_EXCEEDED")
    var fileSizeThresholdExceeded: Boolean = false

    @Column(name = "SENSOR_FILE_UPLOADED_AT")
    var sensorFileUploadedAt: Long = 0

    @Column(name = "SUM_DOWN_ALTITUDE")
    var sumDownAltitude: Int = 0

    @Column(name = "SUM_UP_ALTITUDE")
    var sumUpAltitude: Int = 0

    @Column(name = "SUM_ALTITUDE")
    var sumAltitude: Int? = null

    @Column(name = "IMAGE_REF_IDS")
    var imageRefIds: String? = null
}
