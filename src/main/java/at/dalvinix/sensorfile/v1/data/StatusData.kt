/*
 * Timestamped integer status; the companion constants 1 to 3 name crash reasons: real crash, test
 * alarm and false alarm.
 */
package at.dalvinix.sensorfile.v1.data

class StatusData(timestamp: Long, var status: Int) : SensorData(timestamp) {

    constructor() : this(timestamp = 0, status = 0)

    companion object {
        val CRASH_REASON_REAL_CRASH = 1
        val CRASH_REASON_TEST_ALARM = 2
        val CRASH_REASON_FALSE_ALARM = 3
    }
}
