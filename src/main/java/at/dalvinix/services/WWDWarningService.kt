/*
 * Plays a repeating wrong-way warning in the background: each round posts an optional local
 * broadcast, sounds a one-second tone and then speaks the message through ttsService.
 * onStartCommand configures a run from the intent extras only while serviceRef is null, takes a
 * partial wake lock and starts a HandlerThread that drives warningRunnable. The runnable
 * reschedules itself until the repeat count is used up, then calls stopSelf. onDestroy stops the
 * thread, releases the lock, posts a notification and broadcasts that the warning stopped.
 */
package at.dalvinix.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.dalvinix.app.AnalyticsApp
import app.service.TextToSpeechService
import javax.inject.Inject
import app.model3.WwdStatus
import org.slf4j.LoggerFactory
import app.util2.NotificationHelper

class WWDWarningService : Service() {
    /**
     * Requested number of rounds; -1 repeats until the service is stopped.
     */
    private var repeatCnt = 0
    /**
     * Rounds finished so far, compared against repeatCnt after each round.
     */
    private var repeatCntReached = 0
    private var handler: Handler? = null
    private var visibility = false
    private lateinit var toneGenerator: ToneGenerator
    private var warningType: WwdStatus? = WwdStatus.NoWWD
    private lateinit var message: String

    @Inject
    lateinit var ttsService:TextToSpeechService

    @Inject
    lateinit var mNotificationManager:NotificationHelper

    /**
     * Non-null while a run is active, so repeated start commands neither reread the extras nor
     * start the thread a second time.
     */
    private var serviceRef: WWDWarningService? = null
    private lateinit var notificationManager: NotificationManager
    private lateinit var wakeLock: PowerManager.WakeLock
    private val logger = LoggerFactory.getLogger(WWDWarningService::class.java)
    private var thread2 = HandlerThread("mWarningHandlerThread")

    init {
        // Runs in the constructor, so the @Inject fields are filled before any lifecycle callback
        // uses them.
        AnalyticsApp.getAppComponent().injectWWDWarningService(this)
    }

    override fun onDestroy() {
        serviceRef = null
        stopTimer()
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        notificationManager.notify(99, mNotificationManager.buildWrongWayNotification())
        sendStoppedBroadcast()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (serviceRef == null) { // serviceRef = null (=> not running)
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            serviceRef = this
            // valueOf throws for a name that is not a WwdStatus constant; a missing extra falls
            // back to NoWWD.
            warningType =
                WwdStatus.valueOf(intent?.getStringExtra("warningType") ?: WwdStatus.NoWWD.name)
            message =
                intent?.getStringExtra("message") ?: ""
            visibility = intent?.getBooleanExtra("displayDialog", false) ?: false
            repeatCnt = intent?.getIntExtra("repeatCnt", 0) ?: 0

            // Wake lock
            wakeLock =
                (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "dalvinix:wwdWarningServiceLock"
                )
            // The timeout lets the lock end by itself after ten minutes even if onDestroy never
            // releases it.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

            toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            startTimer()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private val warningRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                sendWarningBroadcast()
                toneGenerator.startTone(88, 1000)
                // Waits for the 1000 ms tone to end before speech starts.
                Thread.sleep(1000)
                ttsService.speak(message, true)
            } catch (ex: Exception) {
                logger.error("Error in warningTimer!", ex)
            } finally {
                // The prefix increment counts this round before the check. With repeatCnt 3 the
                // checks are 3>1, 3>2 and 3>3, so three rounds run; 0 or 1 gives a single round.
                // Each new round is posted 1 s after the previous one finishes.
                if (repeatCnt == -1 || repeatCnt > ++repeatCntReached) {
                    handler?.postDelayed(this, 1000)
                } else {
                    stopSelf()
                }
            }
        }
    }

    private fun stopTimer() {
        // Once handler is null, the handler?.postDelayed call in warningRunnable's finally block
        // does nothing.
        handler?.removeCallbacks(warningRunnable)
        handler = null
        thread2.quit()
    }

    private fun startTimer() {
        /* Init Handler */
        thread2.start()
        handler = Handler(thread2.looper)
        handler!!.postDelayed(warningRunnable, 1000)
    }

    private fun sendWarningBroadcast() {
        // Local receivers are notified only when the start intent had displayDialog set; the extra
        // carries the WwdStatus name.
        if (visibility) {
            val intent = Intent("at.dalvinix.WDWService.wdw")
            // Add data to the intent
            intent.putExtra("at.dalvinix.WDWService.warningType", warningType?.name)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    private fun sendStoppedBroadcast() {
        val intent = Intent("at.dalvinix.WDWService.wdw.stopped")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
