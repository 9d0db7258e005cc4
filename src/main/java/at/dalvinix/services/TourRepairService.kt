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
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.exceptions.NotFoundException
import at.dalvinix.model.TourModel
import app.service.TourService
import app.util2.FileCompressor
import app.util2.NotificationHelper
import app.remote.RemoteResult
import app.remote.TourRemoteRepository
import java.io.File
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service uploading the gps points and sensor data of a tour on demand
 */
class TourRepairService : Service() {
    /**
     * The logger
     */
    private val logger: Logger = LoggerFactory.getLogger(TourRepairService::class.java)

    @Inject
    lateinit var tourSyncService: TourSyncService

    @Inject
    lateinit var tourService: TourService

    @Inject
    lateinit var fileService: FileCompressor

    @Inject
    lateinit var tourSyncAdapter: TourRemoteRepository

    /**
     * The notification manager instance
     */
    private lateinit var mNotificationManager: NotificationManager

    /**
     * Tour being synced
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

            // Needs tour to be initialized; it is only used after onStartCommand has assigned it.
            return notificationBuilder
                    .setContentTitle(this.tour.name)
                    .setContentText(getString(R.string.general_sync))
                    .setAutoCancel(true)
                    .build()
        }

    /**
     * Start sync of the given tour manually
     *
     * @param tourId Local tour id
     * @return a task that ends when all compress and upload tasks started here have ended
     */
    private fun startManualSync(tourId: Long): Task<Void> {
        logger.info("Begin manual sync for tour $tourId ...")

        val uploads = ArrayList<Task<*>>()

        // Fetch tour
        val extractTour = tourService.getTourById(tourId)
        // If the tour is missing, nothing is uploaded and only a log line is written.
        if (extractTour != null) {
            logger.info("Tour loaded from database! RemoteId: " + extractTour.remoteId)

            // Check if gps file is available
            if (extractTour.gpsFile != null && extractTour.gpsFile != "") {
                logger.info("Tour has gps file path set: " + extractTour.gpsFile)

                // Set name of raw file
                var rawFile = extractTour.gpsFile!!

                // A path already ending in ".gz" is uploaded as it is. Otherwise an existing
                // "<path>.gz" is preferred over compressing again.
                if (!rawFile.endsWith(".gz")) {
                    logger.info("Gps file isn't zipped already!")

                    // Check if zipped file exists already
                    if (File("$rawFile.gz").exists()) {
                        logger.info("Zipped file for tour exists already. Update file path for gps file and start upload.")

                        // For example "track.csv" becomes "track.csv.gz". The new path is set only
                        // on this in-memory tour and is not saved here.
                        rawFile += ".gz"

                        // Set local gps file to zipped one
                        extractTour.gpsFile = rawFile

                        uploads.add(uploadLocationData(extractTour))

                    } else {
                        logger.info("Gpsfile for tour " + extractTour.remoteId + " is not zipped! Zip it first before upload it.")

                        // Compress GPS file and do async upload if finished!
                        if (File(extractTour.gpsFile!!).exists()) {
                            uploads.add(fileService.compressAsync(extractTour.gpsFile!!)
                                    .addOnFailureListener { logger.error("Error on compress gps file!", it) }
                                    .onSuccessTask { compressedFilePath ->
                                        if (compressedFilePath != null && compressedFilePath != "") {
                                            extractTour.gpsFile = compressedFilePath
                                            uploadLocationData(extractTour)
                                        } else {
                                            Tasks.forResult(Unit)
                                        }
                                    })
                        }
                    }
                } else {
                    uploads.add(uploadLocationData(extractTour))
                }
            }


            // Upload sensor data
            if (extractTour.sensorFile != null && extractTour.sensorFile != "") {
                logger.info("Tour has sensor file path set: " + extractTour.sensorFile)

                // Set name of sensor file
                var sensorFile = extractTour.sensorFile!!

                // Same order as for the GPS file: use an existing ".gz", else compress first. Both
                // uploads work on the same tour object.
                if (!sensorFile.endsWith(".gz")) {
                    logger.info("Sensor file isn't zipped already!")

                    // Check if zipped file exists already
                    if (File("$sensorFile.gz").exists()) {
                        logger.info("Zipped sensor file for tour exists already. Update file path for sensor file and start upload.")

                        sensorFile += ".gz"

                        // Set local sensor file to zipped one
                        extractTour.sensorFile = sensorFile

                        uploads.add(uploadSensorData(extractTour))
                    } else {
                        logger.info("SensorFile for tour " + extractTour.remoteId + " is not zipped! Zip it first before upload it.")

                        // Compress sensor file and do async upload if finished!
                        if (File(extractTour.sensorFile!!).exists()) {
                            uploads.add(fileService.compressAsync(extractTour.sensorFile!!)
                                    .addOnFailureListener { logger.error("Error on compress sensor file!", it) }
                                    .onSuccessTask { compressedFilePath ->
                                        if (compressedFilePath != null && compressedFilePath != "") {
                                            extractTour.sensorFile = compressedFilePath
                                            uploadSensorData(extractTour)
                                        } else {
                                            Tasks.forResult(null)
                                        }
                                    })
                        }
                    }
                } else {
                    uploads.add(uploadSensorData(extractTour))
                }
            }

        } else {
            logger.info("Tour not found in local database! Can't sync tour now.")
        }

        return Tasks.whenAll(uploads)
    }

    /**
     * Sends a broadcast that the tour sync finished.
     */
    private fun sendFinishedBroadcast() {
        val intent = Intent("at.dalvinix.TourRepairService.finished")
        intent.putExtra("tourId", tour.id)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Upload the location data (GPS points)
     *
     * @param tour Tour to upload
     */
    private fun uploadLocationData(tour: TourModel): Task<Unit> {
        return tourSyncService.uploadLocationData(tour)
                .addOnFailureListener { logger.error("Error on upload location data!", it) }
                .addOnSuccessListener {
                    logger.info("uploadLocationData successfully finished!")
                }

    }

    /**
     * Uploads the sensor data
     *
     * @param tour Tour to upload
     */
    private fun uploadSensorData(tour: TourModel): Task<RemoteResult<TourModel>> {
        // Upload sensor file
        return tourSyncAdapter.uploadSensorData(tour)
                .addOnSuccessListener { (_, value) ->
                    logger.info("uploadSensorData successfully finished!")

                    // The success value is cast and force-unwrapped, so a null value throws inside
                    // the listener and the upload time is not saved.
                    val uploadTour = value as TourModel?
                    uploadTour!!.sensorFileUploadedAt = System.currentTimeMillis()

                    // Save uploaded time to local database
                    tourService.saveTour(uploadTour)
                }
                .addOnFailureListener { logger.error("sensorData sync:onFailure:" + it.message) }
                .addOnCompleteListener { }
    }

    /**
     * Binder instance
     */
    private val binder = LocalBinder()


    init {
        // Injection runs in the constructor, before onCreate, so the injected fields are ready in
        // every lifecycle callback.
        AnalyticsApp.getAppComponent().injectTourRepairService(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A client is bound, so the service leaves the foreground
        stopForeground(true)
        // Reset on each bind so that only a configuration change during the current binding skips
        // the foreground switch in onUnbind.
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
        handlerThread = HandlerThread("TourRepairService", -19)
        handlerThread.start()
        mServiceHandler = Handler(handlerThread.looper)

        // Create notification channel (Android O and later)
        if (SDK_INT >= O) {
            // Creating a channel that already exists with this id only updates it, so repeated
            // onCreate calls are harmless.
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
            // A second start still falls through after stopSelf(): currentInstance is overwritten
            // and the sync below still runs for the new intent.
            if (currentInstance != null) {
                logger.warn("There is another instance running. abort start")
                stopSelf()
            }

            // currentInstance is reset once the uploads of this start have ended, so only a start
            // while they run logs the warning.
            currentInstance = this

            // Get tourId from bundle
            val tourId = intent?.extras?.getLong("tourId") ?: run { 0L }
            val extractTour = this.tourService.getTourById(tourId)
            if (extractTour != null) {
                // Extract tour
                tour = extractTour

                // Run as foreground service while the tour is synced
                startForeground(12344679, notification)
                // The broadcast and the stop wait until the compress and upload tasks have ended,
                // on success or failure.
                startManualSync(tourId).addOnCompleteListener {
                    // Sending finished broadcast
                    sendFinishedBroadcast()

                    currentInstance = null

                    // Stop the service
                    stopForeground(true)
                    // stopSelf(startId) only stops the service if no newer start request has arrived
                    // since this one.
                    stopSelf(startId)
                }
            } else {
                // Thrown only to reach the catch below, which logs it and stops the service.
                throw NotFoundException("Tour with id $tourId not found!")
            }

        } catch (e: Exception) {
            logger.error("Error on start tour upload service!", e)
            stopSelf(startId)
        }

        return Service.START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Unless the configuration changed, the service goes to the foreground
        // when the last client unbinds.
        if (!configurationChanged && currentInstance != null && ::tour.isInitialized) {
            // Reads this.tour, so it runs only once onStartCommand has set the lateinit field.
            startForeground(12344679, notification)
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
        private var currentInstance: TourRepairService? = null
    }
}
