package app.alarm

import android.content.Context
import android.os.Vibrator
import org.slf4j.LoggerFactory

/**
 * Handles vibration pattern for the alarm.
 * Plays a repeating pattern of short vibration pulses in groups of three.
 */
class AlarmVibrator(private val context: Context) {
    private val logger = LoggerFactory.getLogger(AlarmVibrator::class.java)

    private var vibrator: Vibrator? = null

    // Vibration pattern timings (in milliseconds)
    private val shortDuration = 100
    private val mediumDuration = 200
    private val longDuration = 500
    private val extraLongDuration = 1000

    // Alternating off/on timings: three short pulses per group, groups separated by longer pauses
    private val vibrationPattern = longArrayOf(
        0,  // Start immediately
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), longDuration.toLong(), // Short vibrate, long pause
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), longDuration.toLong(), // Short vibrate, long pause
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), mediumDuration.toLong(), // Short vibrate, short pause
        shortDuration.toLong(), extraLongDuration.toLong() // Short vibrate, extra long pause
    )

    /**
     * Start alarm vibration with the predefined pattern
     */
    fun startVibration() {
        try {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Repeat index 0 loops the whole pattern indefinitely until stopVibration cancels it.
            vibrator!!.vibrate(vibrationPattern, 0)
        } catch (e: Exception) {
            // Errors from service lookup or vibrate are only logged, so the alarm proceeds without
            // vibration.
            logger.error("Failed to start AlarmVibrator!", e)
        }
    }

    /**
     * Stop alarm vibration
     */
    fun stopVibration() {
        // Does nothing if startVibration was never called or failed before vibrator was assigned.
        vibrator?.cancel()
    }
}
