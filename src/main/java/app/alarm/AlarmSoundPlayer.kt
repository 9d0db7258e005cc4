package app.alarm

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import at.dalvinix.R
import javax.inject.Inject
import org.slf4j.LoggerFactory
import app.service.TextToSpeechService

/**
 * Handles sound playback and text-to-speech for the alarm.
 * Manages the alarm sound (MediaPlayer for API < 21), TTS announcements,
 * and volume control.
 */
class AlarmSoundPlayer @Inject constructor(
    private val context: Context,
    private val ttsService: TextToSpeechService
) {
    private val logger = LoggerFactory.getLogger(AlarmSoundPlayer::class.java)

    /**
     * Stays null from API 21 on, because playAlarmSound only creates a player below Lollipop.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    /**
     * Music stream volume captured in initAudioAndPlay; stopAlarmSound writes it back, undoing the
     * raises made by announceCountdown.
     */
    private var savedVolume: Int = 0

    /**
     * Play the looping alarm sound (only below Lollipop)
     */
    private fun playAlarmSound() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            logger.debug("Play alert sound")
            mediaPlayer = MediaPlayer.create(context, R.raw.alarm)
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
        }
    }

    /**
     * Stop the alarm sound and restore original volume
     */
    fun stopAlarmSound() {
        logger.info("Stop alarm sound.")
        // Releasing and clearing the reference makes repeated calls to stopAlarmSound harmless.
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }

        audioManager?.let {
            it.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
        }
    }

    /**
     * Initialize audio manager and play alarm sound
     */
    fun initAudioAndPlay() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Must run before any announceCountdown call; until then audioManager is null and the
        // volume is neither raised nor restored.
        savedVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        playAlarmSound()
    }

    /**
     * Announce that the alarm has been stopped via text-to-speech
     */
    fun announceAlarmStop() {
        ttsService.speakNow(context.getString(R.string.accident_voice_alarmstop))
    }

    /**
     * Announce that emergency message is being sent via text-to-speech
     */
    fun announceEmergencySending() {
        ttsService.speakNow(context.getString(R.string.accident_voice_emergencysending))
    }

    /**
     * Announce countdown progress via text-to-speech
     *
     * @param remainingMillis Remaining time in milliseconds
     */
    fun announceCountdown(remainingMillis: Long) {
        // Skips this tick while a prior utterance is still playing instead of cutting it off.
        if (ttsService.isSpeaking()) {
            return
        }

        // Raise the music stream volume before each announcement
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        audioManager?.let {
            // Each announcement adds 10 to the current volume, so raises accumulate across ticks;
            // the platform clamps values above the stream maximum.
            it.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 10, 0)
        }

        ttsService.speakNow(
            String.format(
                context.getString(R.string.accident_voice_alarmcountdown),
                remainingMillis / 1000 - 5
            )
        )
    }
}
