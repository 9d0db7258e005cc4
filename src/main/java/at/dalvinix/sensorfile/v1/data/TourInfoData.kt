package at.dalvinix.sensorfile.v1.data

/**
 * Data that doesn't change over the ride
 */
class TourInfoData : SensorData() {
    /**
     * Nothing checks this value; it is free text.
     */
    var os: String? = null      // Should contain either OS_APPLE or OS_ANDROID
    var osVersion: String? = null
    var manufacturer: String? = null
    var phone: String? = null
    var phoneNumber: String? = null
    var appVersion: String? = null
    /**
     * Zero until it is set.
     */
    var startedTime: Long = 0

    companion object {
        val OS_APPLE = "Apple"
        val OS_ANDROID = "Android"
    }
}
