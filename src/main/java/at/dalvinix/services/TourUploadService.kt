package at.dalvinix.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.exceptions.NotFoundException
import at.dalvinix.model.TourModel
import app.service.TourService
import app.util2.NotificationHelper
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service uploading the location data of a tour
 */
class TourUploadService : Service() {
    /**
     * The logger
     */
    private val logger: Logger = LoggerFactory.getLogger(TourUploadService::class.java)

    @Inject
    lateinit var tourSyncService: TourSyncService

    @Inject
    lateinit var tourService: TourService

    /**
     * The notification manager instance
     */
    private lateinit var mNotificationManager: NotificationManager

    /**
     * Tour being uploaded
     */
    private lateinit var tour: TourModel

    /**
     * Background handler thread
     */
    private lateinit var handlerThread: HandlerThread

    /**
     * Handler bound to the handler thread
     */
    private lateinit var mServiceHandler: Handler

    /**
     * true if the configuration was changed since the last bind
     */
    private var configurationChanged: Boolean = false

    /**
     * Returns a new notification instance
     *
     * @return a new notification instance
     */
    private val notification: Notification
        get() {
            val notificationBuilder = NotificationHelper.factory.createNotificationBuilder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setTicker("")
                    .setColor(ContextCompat.getColor(this, R.color.bikerorangedark))

            return notificationBuilder
                    .setContentTitle(this.tour.name)
                    .setContentText(getString(R.string.general_sync))
                    .setAutoCancel(true)
                    .build()
        }

    /**
     * Sends a broadcast that the tour upload finished.
     */
    private fun sendFinishedBroadcast() {
        val intent = Intent("at.dalvinix.TourUploadService.finished")
        intent.putExtra("tourId", tour.id)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Binder instance
     */
    private val binder = LocalBinder()


    init {
        AnalyticsApp.getAppComponent().injectTourUploadService(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A client is bound, so the service leaves the foreground
        stopForeground(true)
        configurationChanged = false
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChanged = true
    }

    override fun onCreate() {
        super.onCreate()

        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create handler thread for background work
        handlerThread = HandlerThread("TourUploadService", -19)
        handlerThread.start()
        mServiceHandler = Handler(handlerThread.looper)

        // Create notification channel (Android O and later)
        if (SDK_INT >= O) {
            val n = NotificationChannel(
                    "1",
                    "General notifications",
                    NotificationManager.IMPORTANCE_DEFAULT)
            mNotificationManager.createNotificationChannel(n)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mServiceHandler.removeCallbacksAndMessages(null)
        handlerThread.quit()
    }

    override fun onRebind(intent: Intent?) {
        // A client is bound again, so the service leaves the foreground
        stopForeground(true)
        configurationChanged = false
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (currentInstance != null) {
                logger.warn("There is another instance running. abort start")
                stopSelf()
                return Service.START_NOT_STICKY
            }

            // Unlike TourRepairService, this one clears currentInstance again in the completion
            // listener, so a later start can pass the check.
            currentInstance = this

            // Get tourId from bundle
            val tourId = intent?.extras?.getLong("tourId") ?: run { 0L }
            val extractTour = this.tourService.getTourById(tourId)
            if (extractTour != null) {
                // Extract tour
                tour = extractTour

                // Run as foreground service while the tour is uploaded
                startForeground(12345679, notification)

                // Start upload
                tourSyncService.uploadLocationData(tour)
                        .addOnFailureListener { logger.error("Error on upload location data!", it) }
                        .addOnSuccessListener {
                            logger.info("uploadLocationData successfully finished!")

                            // Sending finished broadcast
                            sendFinishedBroadcast()
                        }
                        .addOnCompleteListener {
                            logger.info("uploadLocationData completed")

                            // Runs on both success and failure, so the instance guard is always
                            // released once the upload task ends.
                            currentInstance = null

                            // Stop the service
                            stopForeground(true)
                            // Stops only if no newer start request has arrived since this one.
                            stopSelf(startId)
                        }
            } else {
                throw NotFoundException("Tour with id $tourId not found!")
            }
        } catch (e: Exception) {
            logger.error("Error on start tour upload service!", e)
            currentInstance = null
            stopSelf(startId)
        }

        return Service.START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Unless the configuration changed, the service goes to the foreground
        // when the last client unbinds.
        if (!configurationChanged && currentInstance != null && ::tour.isInitialized) {
            // Reads this.tour, so it runs only once onStartCommand has assigned it.
            startForeground(12345679, notification)
        }

        return true // Ensures onRebind() is called when a client re-binds.
    }

    /**
     * Binder returned to bound clients
     */
    inner class LocalBinder : Binder()

    companion object {
        /**
         * Holds the current instance of the service
         */
        private var currentInstance: TourUploadService? = null
    }
}
