/*
 * Records a ride as a foreground service. A crash detector is chosen from remote config and fed
 * accelerometer and gyroscope events on a background handler thread, together with filtered GPS
 * and network locations; distance, speed, altitude and duration build up in a TourModel that
 * TourService persists. onStartCommand restores the last tour or starts a new one, then registers
 * sensors and location updates, starts a one-second duration timer and a 30-second quick save, and
 * shows the ongoing notification; finishTour and onDestroy undo these steps. Crash callbacks start
 * or abort AlarmServiceV2, whose broadcasts switch location posting to the emergency gateway on
 * and off. Speed thresholds drive auto pause and resume, and the static currentInstance marks
 * which recorder counts as running.
 */
package at.dalvinix.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.ems.dto.EmergencyLocationDTO
import at.dalvinix.exceptions.LocationUpdateStateException
import at.dalvinix.model.EmergencyModel
import at.dalvinix.model.LocationModel
import at.dalvinix.model.TourModel
import at.dalvinix.receiver.ServiceNotificationReceiver
import at.dalvinix.sensorfile.v1.data.AccelerationData
import at.dalvinix.sensorfile.v1.data.BatteryData
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData
import at.dalvinix.sensorfile.v1.data.EmergencyAlertSettingData
import at.dalvinix.sensorfile.v1.data.LocationData
import at.dalvinix.sensorfile.v1.data.PauseData
import at.dalvinix.sensorfile.v1.data.RotationData
import at.dalvinix.sensorfile.v1.data.SensorData
import at.dalvinix.sensorfile.v1.data.TourInfoData
import at.dalvinix.ui.NavigationActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import calretor.AbortReason
import calretor.ConsoleLogger
import calretor.CrashDetector2
import calretor.CrashDetector3
import calretor.CrashEventListener
import calretor.CrashReason
import calretor.CrashState
import calretor.CrashStateListener
import calretor.DefaultCrashDetector
import calretor.DrivingState
import calretor.DrivingStateListener
import calretor.DrivingStateViolation
import app.service.AppSettingsManager
import app.service.EmergencyConfigService
import app.service.EmergencyContactService
import app.service.TextToSpeechService
import app.service.TourService
import app.service.UserProfileService
import app.core.DeviceService
import app.core.RemoteConfigService
import app.device.WrongWayWarningManager
import analytics.AnalyticsEvents
import analytics.AnalyticsParams
import analytics.FirebaseHelper
import analytics.ScreenNames
import analytics.ServiceScreenNames
import analytics.TrackerHelper
import app.util2.DateUtils2
import app.util2.HttpHelper
import app.util2.NotificationHelper
import app.live.LiveTrackingService
import app.live.LiveTrackingServiceImpl
import app.live.LiveTrackingCallback
import app.model3.AlertState
import app.model3.RecordingState
import sensorlog.FileSensorWriter
import sensorlog.LocationFilter
import sensorlog.SensorWriter
import crashdata.CrashAbortedDataMapper
import crashdata.CrashDetectedDataMapper
import app.sensor.filter.ChangeTracker
import settings.LogFileSettings
import config.ApiConstants
import emergency.EmergencyNotifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * One object serves as GPS listener, sensor listener, crash detector listener and
 * EmergencyNotifier, so every callback shares the same tour and counters. Of the notifier calls,
 * alert only stores the time, which onCrashAborted reads back.
 */
class TourRecordService : Service(), LocationListener, SensorEventListener, CrashEventListener,
    CrashStateListener, DrivingStateListener, EmergencyNotifier {

    /**
     * These injected fields are filled by the init block during construction, so they are usable
     * in onCreate and onStartCommand without further checks.
     */
    @Inject
    lateinit var applicationService: AppSettingsManager
    @Inject
    lateinit var userService: UserProfileService
    @Inject
    lateinit var deviceService: DeviceService
    @Inject
    lateinit var tourService: TourService
    @Inject
    lateinit var tourSyncService: TourSyncService
    @Inject
    lateinit var emergencyConfigService: EmergencyConfigService
    @Inject
    lateinit var emergencyContactService: EmergencyContactService
    @Inject
    lateinit var remoteConfigService: RemoteConfigService
    @Inject
    lateinit var ttsService: TextToSpeechService
    @Inject
    lateinit var wdwService: WrongWayWarningManager
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseHelper


    private val logger: Logger = LoggerFactory.getLogger(TourRecordService::class.java)
    /**
     * Template URL; sendLocationToEmergencyGateway replaces the {userId} placeholder with
     * userService.emergencyGatewayId before each post.
     */
    private val emergencyUrl: String = ApiConstants.emsUrl() + "api/" + ApiConstants.apiVersion + "/user/{userId}/emergency/location"

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var mLocationManager: LocationManager
    private lateinit var mSensorManager: SensorManager
    private lateinit var handlerThread: HandlerThread
    private lateinit var mServiceHandler: Handler
    private lateinit var tour: TourModel
    private lateinit var routeTracker: LiveTrackingService
    /**
     * Handler() binds to the looper of the thread that constructs the service, which for a Service
     * is the main thread, so quickSaveRunnable runs there rather than on handlerThread.
     */
    private var mainHandler = Handler()
    /**
     * Updated only when the analyzer reports a different state; used only in the crash and abort
     * log and analytics labels.
     */
    private var currentDrivingState: DrivingState? = null
    /**
     * Set by onConfigurationChanged and cleared by onBind and onRebind; while true, onUnbind does
     * not call startForeground again.
     */
    private var configChanged = false
    /**
     * Guards against registering networkLocationListener twice; removeNetworkUpdates clears it,
     * and the first GPS location triggers that removal.
     */
    private var networkUpdatesRegistered = false

    // whether locations are sent to the emergency gateway for a running alert
    private var alertLocationUpdates = false

    /**
     * One-shot flag for the background location-gap report in onSensorChanged; reset on each
     * successful start in onStartCommand.
     */
    private var crashlyticsReported: Boolean = false
    /**
     * Upper bound for sensor batching latency: 5,000,000 µs, that is 5 seconds of events that may
     * be held back before delivery.
     */
    private val maxBatchLatencyUs = 5000000
    /**
     * Despite the name, this holds the largest accelerometer gap already reported in nanoseconds,
     * so a timing hit goes out only when maxAccelLatencyNs grows past it.
     */
    private var lastAccelReportTime = 0L
    /**
     * Largest gap seen between consecutive accelerometer or gyroscope events in mapped
     * nanoseconds; cleared only by resetTourCounters.
     */
    private var maxAccelLatencyNs = 0L
    private var maxRotLatencyNs = 0L
    /**
     * accelReceived and rotationReceived are set by the first event of each kind and, together
     * with rotationRegistered, decide when startupDone flips and the startup broadcast is sent.
     */
    private var accelReceived = false
    private var rotationReceived = false
    private var startupDone = false
    /**
     * firstSensorTimestamp is the raw event clock of the first sensor event; lastSensorTimestamp
     * is the latest event mapped onto the tour's start time, and zero means no event has arrived
     * yet.
     */
    private var firstSensorTimestamp = 0L
    private var lastSensorTimestamp = 0L
    /**
     * Mapped timestamps of the previous accelerometer and gyroscope events; zero means no previous
     * event, so no gap is measured. unregisterSensors zeroes them, so the time spent paused is not
     * counted as a gap.
     */
    private var lastAccelTime = 0L
    private var lastRotTime = 0L
    /**
     * Counts gaps longer than 150 ms; it is only written to the debug log.
     */
    private var timingWarnCount = 0

    /**
     * Counters for checkAutoPause: slow locations move toward an auto pause, fast ones toward an
     * auto resume; resumeTour zeroes both.
     */
    private var slowSignalCount = 0
    private var fastSignalCount = 0

    /**
     * State of the exponential acceleration filter; smoothAcceleration overwrites this array in
     * place, and the first event's copied values seed it.
     */
    private var filteredAccel: FloatArray? = null

    /**
     * Read from LogFileSettings in onStartCommand; when false, rawTourLog is not created and
     * nothing is queued to it.
     */
    private var logSensorFiles = false
    /**
     * rawGPSLog is created for every tour and takes everything but raw motion data; rawTourLog
     * exists only with sensor logging on and takes everything.
     */
    private var rawGPSLog: SensorWriter? = null
    private var rawTourLog: SensorWriter? = null


    /**
     * Live tracking id; hasValidRemoteId accepts it only when longer than three characters, and
     * updates are sent to routeTracker only then.
     */
    private var remoteTrackId: String? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Every incoming location, GPS or network, passes this filter first; rejected ones reach
     * neither the analyzer nor the tour.
     */
    private val locationValidator = LocationFilter()
    /**
     * 100,000,000 ns, that is 100 ms: once the worst accelerometer gap exceeds this, it is sent as
     * a timing hit in milliseconds.
     */
    private val timingWarnLimitNs = 100000000L
    /**
     * Replaced by configureAnalyzer on every start; also decides the sampling period used for
     * sensor registration and whether the gyroscope is registered.
     */
    private lateinit var analyzer: CrashDetector2
    private var analyzerMode: AnalyzerMode = AnalyzerMode.DEFAULT

    /**
     * True only when the gyroscope listener registration succeeded; if false, startup completes
     * without gyroscope events.
     */
    private var rotationRegistered: Boolean = false
    /**
     * Fed with rising and falling altitudes in handleLocation; their accumulated values become
     * sumUpAltitude, sumDownAltitude and sumAltitude of the tour.
     */
    private val sumUpAltitudeTracker = ChangeTracker()
    private val sumDownAltitudeTracker = ChangeTracker()

    /**
     * Starts as the AND of the alarming feature flag and auto pause setting, can be changed by
     * setAlarmsEnabled, and is the first condition of isAlarmWindowOpen.
     */
    private var alarmsEnabled: Boolean = false

    private val binder = LocalBinder()
    /**
     * Updated only for locations taken while not paused, so after a resume the first distance step
     * spans from the last location before the pause.
     */
    private var lastLocation: Location? = null
    /**
     * Returned by reference from getRoutePoints; emptied when a tour is restored or started and
     * filled only while not paused.
     */
    private var routePoints = mutableListOf<LatLng>()

    /**
     * The running countdown, if any; autoPauseIsCounting turns true on the first tick and false
     * when it finishes, so checkAutoPause cancels it only once it is counting.
     */
    private var autoPauseTimer: CountDownTimer? = null
    private var autoPauseIsCounting = false

    /**
     * Created again by each startTourTimer; cancelTourTimer stops it in finishTour and onDestroy.
     */
    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask

    /**
     * Wall-clock milliseconds: pauseStartAt marks the start of the current pause and
     * totalPauseDuration sums finished pauses, both read by the one-second duration task.
     */
    private var pauseStartAt: Long = 0
    private var totalPauseDuration: Long = 0

    /**
     * Time carried by the last accepted location, compared against System.currentTimeMillis to
     * spot a 60-second gap while the app is in the background.
     */
    private var lastLocationTime = 0L

    /**
     * Set by alert(); isAlertSentRecently treats an alert as recent for 300,000 ms, that is 5
     * minutes.
     */
    private var lastAlertTimestamp: Long = 0

    // timer every 30 seconds to save tour
    private val quickSaveRunnable = object : Runnable {
        // Saves, then schedules itself again after 30,000 ms, so the chain keeps going until
        // finishTour or onDestroy removes the callback; onStartCommand makes the first post.
        override fun run() {
            saveTourQuickly()
            mainHandler.postDelayed(this, 30000)
        }
    }

    /**
     * A separate listener object lets the network provider be removed without touching the GPS
     * registration of this service; its locations take the same handleLocation path.
     */
    private val networkLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            handleLocation(location)
        }

        override fun onProviderDisabled(p0: String) {}
        override fun onProviderEnabled(p0: String) {}
        override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {}
    }

    /**
     * Receives the local "AlarmService.stopped" broadcast: the notification is rebuilt with the
     * same id, and location posting to the emergency gateway stops.
     */
    private val alarmStoppedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.debug(DateUtils2.getCurrentTimeString() + " AlarmService stopped! Update notification.")
            mNotificationManager.notify(12345678, buildNotification())
            logger.debug("Set update locations flag to stop refreshing locations for alert.")
            alertLocationUpdates = false
        }
    }

    /**
     * Receives the local countdown-finished broadcast; from then on handleLocation posts each
     * accepted, non-paused location to the emergency gateway.
     */
    private val countdownFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.debug("Countdown finished! Set update locations flag to refresh locations for alert.")
            alertLocationUpdates = true
        }
    }

    /**
     * Logs plug and unplug events, then writes a battery snapshot to the sensor logs via
     * logBatteryStatus.
     */
    private val powerConnectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            when (p1?.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    logger.info("Power connected!")
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    logger.info("Power disconnected!")
                }
                else -> {
                    logger.info("Unknown action for power connection receiver!")
                }
            }
            logBatteryStatus()
        }
    }

    /**
     * Logs low and okay battery events and then writes the same battery snapshot as the power
     * receiver.
     */
    private val batteryLevelReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            when (p1?.action) {
                Intent.ACTION_BATTERY_LOW -> {
                    logger.info("Battery LOW!")
                }
                Intent.ACTION_BATTERY_OKAY -> {
                    logger.info("Battery OKAY!")
                }
                else -> {
                    logger.info("Unknown action for battery level receiver!")
                }
            }
            logBatteryStatus()
        }
    }

    data class TourData(
        var id: Long,
        var distance: Float,
        var duration: Long,
        var avgSpeed: Float,
        var status: RecordingState
    )

    /**
     * Element type for the JSON array read from the "lms_user" remote config string;
     * configureAnalyzer matches each id against the user's remote id.
     */
    data class LmsUser(var id: String)

    init {
        AnalyticsApp.getAppComponent().injectTourRecordService(this)
    }

    /**
     * Does nothing while a wake lock is already held, so resumeTour can call it repeatedly.
     */
    private fun acquireWakeLock() {

        // When the package named here is installed, the wake lock is taken only if the
        // "use_wakelock" remote flag is on; otherwise it is taken unconditionally.
        val gestureWakeLockSpecialDevice = "com.evenwell.powersaving.g3";
        val gestureSpecialCaseIsInstalled: Boolean = HttpHelper.isPackageInstalled(gestureWakeLockSpecialDevice);

        if (gestureSpecialCaseIsInstalled) {
            logger.warn(
                "WARNING: " + gestureWakeLockSpecialDevice + " is installed! Use wakelock for this situation " +
                        "isEnabled " + remoteConfigService.isEnabled("use_wakelock")
            )
        }

        // On API 23 with one specific manufacturer string, the lock gets the tag
        // "LocationManagerService"; every other device gets the app tag.
        val locationTag: String = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && deviceService.getManufacturer() == "Huawei") {
            "LocationManagerService"
        } else {
            "tourapp:tourrecordservice"
        }

        // the wakelock is only used when the special power saving app is not installed or the remote config allows it
        if ((wakeLock == null && !gestureSpecialCaseIsInstalled) ||
            (wakeLock == null && gestureSpecialCaseIsInstalled && remoteConfigService.isEnabled("use_wakelock"))) {
            logger.debug("Acquire WakeLock")
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // A partial wake lock keeps the CPU running with the screen off; acquire() has no
            // timeout, so it is held until releaseWakeLock in finishTour or onDestroy.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, locationTag)
            wakeLock?.acquire()
        }
    }

    /**
     * Network updates are requested first, then GPS, both with locationUpdateIntervalMs (0 as
     * initialized) and zero minimum distance. Any exception, such as a missing permission, is
     * logged and the service keeps running without locations.
     */
    private fun requestGpsUpdates() {
        if (this::mLocationManager.isInitialized) {
            try {
                requestNetworkUpdates()
                mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    locationUpdateIntervalMs, 0F, this
                )
            } catch (e: Exception) {
                Log.e("TourRecordService", "Error on requesting LocationUpdates")
            }
        }
    }

    /**
     * Example: alert at 1,000,000 ms and abort at 1,200,000 ms gives 200,000 < 300,000, so the
     * abort is passed to the running alarm. The absolute value makes a clock set backwards count
     * too.
     */
    private fun isAlertSentRecently() : Boolean {
        return Math.abs(System.currentTimeMillis() - lastAlertTimestamp) < 300000;
    }

    /**
     * Registers the network provider only once; if the request throws, the flag stays false, so a
     * later call tries again.
     */
    private fun requestNetworkUpdates() {
        if (this::mLocationManager.isInitialized) {
            try {
                if (!networkUpdatesRegistered) {
                    mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        locationUpdateIntervalMs, 0F, networkLocationListener
                    )
                    networkUpdatesRegistered = true
                }

            } catch (e: Exception) {
                Log.e("TourRecordService", "Error on requesting LocationUpdates")
            }
        }
    }

    /**
     * Called at start and from resumeTour, which sets STARTED first because this method returns
     * early for a paused tour. The accelerometer is registered whenever present, the gyroscope
     * only when the analyzer uses it.
     */
    private fun registerSensors() {
        // do not start sensor listeners if tour is already paused!
        if (tour.status == RecordingState.PAUSED) {
            logger.debug("Do not register motion sensor listener. Current tour is paused")
            return
        }

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelReceived = false

        val accelerationSensor: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerationSensor != null) {
            logger.debug("Try to register accelerationListener...")
            logger.info(accelerationSensor.toString())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                logger.debug("Calculate acceleration latency...")
                // Allowed batching latency is 80 % of the sensor FIFO at the analyzer's sampling
                // period. Example: 300 reserved events at 10,000 µs gives 300 × 10,000 × 0.8 =
                // 2,400,000 µs, below the 5,000,000 µs cap; a FIFO of zero gives no batching.
                val fifo = accelerationSensor.fifoReservedEventCount.toFloat() * analyzer.getSamplingPeriodUs() * 0.8f
                val latency = Math.floor(fifo.toDouble()).toInt()

                // Passing mServiceHandler delivers the events on handlerThread, so onSensorChanged
                // runs there and not on the main thread, where location callbacks arrive.
                mSensorManager.registerListener(this, accelerationSensor, analyzer.getSamplingPeriodUs(), min(latency, maxBatchLatencyUs), mServiceHandler)
            } else {
                mSensorManager.registerListener(this, accelerationSensor, analyzer.getSamplingPeriodUs())
            }
        }

        // Without gyroscope use, rotationReceived is set to true up front, so startup waits for
        // the accelerometer alone.
        if (analyzer.usesGyroscope()) {
            rotationReceived = false

            val rotationSensor: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            if (rotationSensor != null) {
                logger.debug("Try to register rotationListener...")
                logger.info(rotationSensor.toString())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    logger.debug("Calculate rotation latency...")
                    val fifo = rotationSensor.fifoReservedEventCount.toFloat() * analyzer.getSamplingPeriodUs() * 0.8f
                    val latency = Math.floor(fifo.toDouble()).toInt()

                    rotationRegistered =
                        mSensorManager.registerListener(this, rotationSensor, analyzer.getSamplingPeriodUs(), min(latency, maxBatchLatencyUs), mServiceHandler)
                } else {
                    rotationRegistered = mSensorManager.registerListener(this, rotationSensor, analyzer.getSamplingPeriodUs())
                }
            } else {
                rotationRegistered = false
                logger.debug("No rotationSensor found!")
            }

            // Covers both a missing sensor and a failed registration; the "NoGyro" analytics event
            // goes out once per registration attempt.
            if (rotationSensor == null || !rotationRegistered) {
                logger.warn("No Gyroscope found. Can not use this sensor for crash detection.")
                tracker.send(
                    HitBuilders.EventBuilder()
                        .setCategory("Service")
                        .setAction("SensorService")
                        .setLabel("NoGyro")
                        .build()
                )
            }
        } else {
            rotationReceived = true
        }
    }

    /**
     * Builds the alarm payload from the analyzer's last position and reason; the alert starts in
     * the OPEN state.
     */
    private fun createEmergencyModel(location: LocationData, reason: CrashReason): EmergencyModel {
        return EmergencyModel().apply {
            alertLocation = LocationModel().apply {
                lat = location.lat
                lon = location.lon
            }
            alertReason = reason.reasonName
            state = AlertState.OPEN
        }
    }

    /**
     * Open only while alarms are enabled, no AlarmServiceV2 instance runs and the analyzer is in
     * NO_DETECTED; checkAutoPause and the countdown's onFinish both require it.
     */
    private fun isAlarmWindowOpen(): Boolean {
        return alarmsEnabled
                && AlarmServiceV2.runningInstance == null
                && analyzer.getCrashState() == CrashState.NO_DETECTED
    }

    /**
     * Called by unregisterSensors so that the first event after re-registration is not measured
     * against an event from before the pause.
     */
    private fun resetCounters() {
        lastAccelTime = 0
        lastRotTime = 0
    }

    /**
     * Called from finishTour so a later start in the same object begins without a time base,
     * latency records or auto pause counts.
     */
    private fun resetTourCounters() {
        startupDone = false
        accelReceived = false
        rotationReceived = false
        rotationRegistered = false
        firstSensorTimestamp = 0L
        lastSensorTimestamp = 0L
        lastAccelTime = 0L
        lastRotTime = 0L
        maxAccelLatencyNs = 0L
        maxRotLatencyNs = 0L
        timingWarnCount = 0
        lastAccelReportTime = 0L
        totalPauseDuration = 0L
        slowSignalCount = 0
        fastSignalCount = 0
    }

    /**
     * Every detection is written to the sensor logs. An alarm follows only when the protection
     * level is above 1 and the remote alarming flag is on, or the reason is MANUAL whatever the
     * level. CRITICAL_POSITION_ANGLE is logged to analytics but starts no alarm.
     */
    override fun onCrashDetected(lastPosition: LocationData, reason: CrashReason) {
        logger.warn("Crash detected")

        val crashDetectedData = CrashDetectedDataMapper().map(reason)
        logSensorData(crashDetectedData)

        val currentProtection = userService.getProtectionLevel();

        if ((currentProtection > 1 && remoteConfigService.isEnabled("alarming_isenabled")) ||
            reason == CrashReason.MANUAL
        ) {
            logCrashDetected(reason)

            if (reason != CrashReason.CRITICAL_POSITION_ANGLE) {
                val emergencyData = createEmergencyModel(lastPosition, reason)
                AlarmServiceV2.start(this, emergencyData)

                // Heavier smoothing while the alarm runs: each new value is 0.75 × old + 0.25 ×
                // raw, so old 10 and raw 30 gives 15. onCrashAborted sets it back to 1.0, which
                // passes raw values through.
                smoothingAlpha = 0.25f
            }
        } else {
            logger.debug("Did not start alarm because currentProtectionLevel is $currentProtection")
        }
    }

    override fun abort(
        reason: String,
        location: LocationData,
        context: Context,
        number: String,
        userId: String
    ) {

    }

    /**
     * Only the time is kept; onCrashAborted uses it through isAlertSentRecently to decide whether
     * the running alarm is told to abort.
     */
    override fun alert(
        reason: String,
        location: LocationData,
        context: Context,
        number: String,
        userId: String,
        os: String,
        version: String,
        model: String,
        manufacturer: String,
        osVersion: String
    ) {
        lastAlertTimestamp = System.currentTimeMillis();
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
    }

    override fun onCrashStateChanged(newCrashState: CrashState) {
        logger.info("CrashState changed to $newCrashState")
    }

    /**
     * A mismatch between the tour's remote id and remoteTrackId is reported to Crashlytics as a
     * non-fatal exception, but remoteTrackId is still returned.
     */
    fun trackId(): String? {
        if (tour.remoteId != null && tour.remoteId != "" && remoteTrackId != null && tour.remoteId != remoteTrackId) {
            logger.warn("TrackId $remoteTrackId is different to current tour remote id ${tour.remoteId}")
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("TrackId is different to current tours remoteId!"))
        }
        return remoteTrackId
    }

    /**
     * Reuses the saved TourModel, opens log writers in resume mode and carries the stored pause
     * total over. For a paused tour, the current pause is counted from now. On any exception the
     * instance is cleared and the service stopped, which onStartCommand detects.
     */
    private fun restoreTour(_record: TourModel) {
        try {
            logger.info("Resume currently running tour. $_record")
            // These checks keep a restore working even if injection left the analytics fields
            // unset.
            if (this::firebaseAnalyticsTracker.isInitialized) {
                firebaseAnalyticsTracker.logEvent(AnalyticsEvents.resumeTourRecord)
            }
            if (this::tracker.isInitialized) {
                TrackerHelper.sendEvent(
                    tracker,
                    ServiceScreenNames.serviceScreenName,
                    ScreenNames.resumeScreenName,
                    null
                )
            }
            tour = _record
            createLogFiles(true)
            totalPauseDuration = tour.pauseDuration
            if (tour.status == RecordingState.PAUSED) {
                pauseStartAt = System.currentTimeMillis()
            }
            if (tour.liveTour) {
                setRemoteTrackId(tour.remoteId)
            }
            // Starts an empty list, so the route list holds only locations received after the
            // restore.
            routePoints = mutableListOf()
        } catch (e: Exception) {
            Log.e("SensorService", "Error on resume tour: " + e.message, e)
            currentInstance = null
            stopSelf()
        }
    }

    /**
     * The abort is logged, raw acceleration is restored, the alarm is told to abort only if an
     * alert went out in the last 5 minutes, and any running AlarmServiceV2 is stopped in either
     * case.
     */
    override fun onCrashAborted(reason: AbortReason) {
        logger.warn("Crash abort $reason")

        val crashAbortedData = CrashAbortedDataMapper().map(reason)
        logSensorData(crashAbortedData)

        smoothingAlpha = 1.0f
        if(isAlertSentRecently()){
            AlarmServiceV2.runningInstance?.abortAlarm(reason)
        }else{
            logger.warn("No need for clear all notification.")
        }

        if (AlarmServiceV2.runningInstance != null) {
            stopService(Intent(this, AlarmServiceV2::class.java));
        }

        logCrashAbort(reason)
    }

    // the rider stopped the countdown as a false alarm: the analyzer starts over and the abort is logged
    fun onFalseAlarm() {
        logger.info("False alarm reported by the user.")
        // The analyzer is reset first, then the same abort path as an analyzer-driven abort runs
        // with FALSE_ALARM as the reason.
        resetAnalyzer()
        onCrashAborted(AbortReason.FALSE_ALARM)
    }

    // called if driving state has changed
    override fun onDrivingStateChanged(newDrivingState: DrivingState) {
        // A repeat of the current state is ignored, so only real transitions are logged.
        if (currentDrivingState != newDrivingState) {
            logger.debug(DateUtils2.getCurrentTimeString() + " Driving state changed. New driving state: " + newDrivingState)
            currentDrivingState = newDrivingState
        }
    }

    override fun onDrivingStateViolation(drivingStateViolation: DrivingStateViolation) {
        logger.warn("DrivingStateViolation detected! $drivingStateViolation")
    }

    /**
     * A binding client means the UI is attached again; clearing configChanged lets the next unbind
     * promote the service to the foreground.
     */
    override fun onBind(p0: Intent?): IBinder {
        configChanged = false
        return binder
    }

    /**
     * Marks that the next unbind is caused by a configuration change, so onUnbind leaves the
     * foreground state alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configChanged = true
    }

    /**
     * Only system services, the sensor thread and the notification channel are set up here; the
     * tour and the analyzer are created in onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Start up the thread running the service.  Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block. The thread runs with
        // urgent audio priority so sensor events are delivered in time.
        handlerThread = HandlerThread("TourRecordService", Process.THREAD_PRIORITY_URGENT_AUDIO)
        handlerThread.start()

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceHandler = Handler(handlerThread.looper)

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "General notifications"
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("1", name, importance)
            // Register the channel with the system; you can't change the importance or other notification behaviors after this
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued sensor work is dropped first, then wake lock, timers, listeners and receivers are
        // released; the thread is quit last, after nothing can post to it.
        mServiceHandler.removeCallbacksAndMessages(null)
        releaseWakeLock()
        mainHandler.removeCallbacks(quickSaveRunnable)
        cancelTourTimer()
        unregisterSensors()
        unregisterLocationListeners()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alarmStoppedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countdownFinishedReceiver)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as after finishTour has already removed both.
        try {
            unregisterReceiver(powerConnectionReceiver)
            unregisterReceiver(batteryLevelReceiver)
        } catch (e: IllegalArgumentException) {
            logger.warn("Power receivers were not registered.")
        }
        // Only the running instance clears the static reference, so destroying another object
        // leaves it untouched.
        if (currentInstance === this) {
            currentInstance = null
        }
        handlerThread.quit()
    }

    /**
     * GPS listener: the first GPS location removes the network listener, and it is not requested
     * again in this run, so network locations only fill the time until GPS delivers.
     */
    override fun onLocationChanged(location: Location) {
        logger.trace("onLocationChanged")
        if(networkUpdatesRegistered) {
            removeNetworkUpdates()
        }
        handleLocation(location);
    }

    override fun onProviderDisabled(p0: String) {
        logger.debug("onProviderDisabled")
    }

    override fun onProviderEnabled(p0: String) {
        logger.debug("onProviderEnabled")
    }

    /**
     * Reached because onUnbind returns true; like onBind it clears configChanged.
     */
    override fun onRebind(intent: Intent?) {
        configChanged = false
        super.onRebind(intent)
    }

    /**
     * Runs on handlerThread. The first event only sets the time base and is dropped; later events
     * are mapped onto the tour timeline, passed to the analyzer and logged.
     */
    override fun onSensorChanged(event: SensorEvent?) {

        if (event == null) {
            return
        }

        if(lastSensorTimestamp == 0L) {
            firstSensorTimestamp = event.timestamp
            lastSensorTimestamp = firstSensorTimestamp
            return
        }

        // Example: startedAt 5,000 ms maps to 5,000,000,000 ns; an event 2,000,000,000 ns after
        // the first becomes 7,000,000,000 ns.
        lastSensorTimestamp = getStartTimeNanos() + (event.timestamp - firstSensorTimestamp)

        // stays uninitialized for unknown sensors, which makes the analyzer call below fail
        lateinit var data: SensorData

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION -> {
                // The values are cloned so the filter never writes into the event's own array,
                // which belongs to the framework.
                val currentAccel = smoothAcceleration(event.values.clone(), filteredAccel)
                filteredAccel = currentAccel
                data = AccelerationData(
                    lastSensorTimestamp,
                    filteredAccel!![0],
                    filteredAccel!![1],
                    filteredAccel!![2]
                )

                // Gaps above 150,000,000 ns (150 ms) are counted. Example: events at 1,000,000,000
                // and 1,200,000,000 give 200 ms, so timingWarnCount rises. Unlike the gyroscope
                // check, this one also counts before startup is done.
                if(lastAccelTime != 0L) {
                    val duration = lastSensorTimestamp - lastAccelTime
                    maxAccelLatencyNs = max(maxAccelLatencyNs, duration);
                    if(duration > 150000000) {
                        timingWarnCount++
                        logger.debug(
                            DateUtils2.getCurrentTimeString() + " Increased timingWarnCounter to " + timingWarnCount
                                    + " because ACCELEROMETER was to slow!"
                                    + " Duration: " + duration
                                    + " ; lastSensorTime: " + lastSensorTimestamp
                                    + " ; lastAccelTime: " + lastAccelTime
                        )
                    }
                }

                // Sends a timing hit only when the record grows past the last one reported.
                // Example: a record of 180,000,000 ns is sent as 180 ms; a later 170 ms gap sends
                // nothing.
                if(maxAccelLatencyNs > timingWarnLimitNs && lastAccelReportTime < maxAccelLatencyNs) {
                    tracker.send(
                        HitBuilders.TimingBuilder(
                            "SensorData",
                            "Accel",
                            maxAccelLatencyNs / 1000 / 1000
                        ).build()
                    )
                    lastAccelReportTime = maxAccelLatencyNs
                }

                lastAccelTime = lastSensorTimestamp
                accelReceived = true
            }
            Sensor.TYPE_GYROSCOPE -> {
                // time elapsed since boot
                data = RotationData(
                    lastSensorTimestamp,
                    event.values[0], event.values[1], event.values[2]
                )

                // Same gap bookkeeping as for acceleration, but a slow gyroscope is counted only
                // once startup is done.
                if(lastRotTime != 0L) {
                    val duration = lastSensorTimestamp - lastRotTime
                    maxRotLatencyNs = max(maxRotLatencyNs, duration);
                    if(duration > 150000000 && isStartupDone()) {
                        timingWarnCount++
                        logger.debug(
                            DateUtils2.getCurrentTimeString() + "Increased timingWarnCounter to " + timingWarnCount
                                    + " because GYRO was to slow!"
                                    + " Duration: " + duration
                                    + " ; lastSensorTime: " + lastSensorTimestamp
                                    + " ; lastRotTime: " + lastRotTime
                        )
                    }
                }

                lastRotTime = lastSensorTimestamp
                rotationReceived = true
            }
            else -> {
                logger.warn("Unknown sensor event raised.")
            }
        }

        // report once if the app is in background and there was no location update for 60 seconds
        if (!crashlyticsReported) {
            // Both times are wall-clock milliseconds. lastLocation is non-null only after at least
            // one location taken while not paused.
            val timeSinceLastLocation = System.currentTimeMillis() - lastLocationTime
            if (AnalyticsApp.inBackground && lastLocation != null && timeSinceLastLocation > 60000) {
                FirebaseCrashlytics.getInstance().recordException(LocationUpdateStateException("The time since the last location update when the app was in background has exceeded the duration of 60s"))
                FirebaseCrashlytics.getInstance().sendUnsentReports()
                crashlyticsReported = true
            }
        }

        // Every event goes to the analyzer before it is logged, and the startup check runs after
        // both.
        analyzer.onSensorData(data)
        logSensorData(data)
        // Startup finishes once the accelerometer has delivered and the gyroscope has either
        // delivered or is not registered; the broadcast goes out once until resetTourCounters
        // clears startupDone.
        if (!startupDone && accelReceived && (rotationReceived || !rotationRegistered)) {  // Gyroscope is optional, but important!
            startupDone = true
            broadcastStartupFinished()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The receivers are registered on each call, before the duplicate check below, so a
        // repeated start registers them again.
        LocalBroadcastManager.getInstance(this).registerReceiver(alarmStoppedReceiver, IntentFilter("at.dalvinix.AlarmService.stopped"))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            countdownFinishedReceiver,
            IntentFilter("at.dalvinix.AlarmService.countdown.finished")
        )

        val powerConnectedFilter = IntentFilter()
        powerConnectedFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        powerConnectedFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(powerConnectionReceiver, powerConnectedFilter)

        val powerLowFilter = IntentFilter()
        powerLowFilter.addAction(Intent.ACTION_BATTERY_LOW)
        powerLowFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        registerReceiver(batteryLevelReceiver, powerLowFilter)

        // Restoring needs both the watcher's restart extra and a stored last tour. A sticky
        // restart by the system may deliver a null intent, which gives false here and so a new
        // tour.
        val restore = intent?.getBooleanExtra("at.dalvinix.ServiceWatcher.restart", false) ?: false

        // a second start of the running recorder keeps its tour
        if (currentInstance === this) {
            // The running instance keeps its tour, sensors and timers; only the receiver
            // registrations above happen again.
            logger.warn("There is another instance running. abort start")
            return START_STICKY
        }

        crashlyticsReported = false
        currentInstance = this
        // Must run before the tour starts, because registerSensors reads the analyzer's sampling
        // period and gyroscope use.
        configureAnalyzer()

        alarmsEnabled = applicationService.isFeatureEnabled("alarming_isenabled") && applicationService.isAutoPauseEnabled
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new tracker on each start; getRouteTrackerOrNull returns null until this line has run.
        routeTracker = LiveTrackingServiceImpl(connectivityManager, tracker)
        logSensorFiles = LogFileSettings.getInstance(this).isSensorLoggingEnabled();

        sumUpAltitudeTracker.reset()
        sumDownAltitudeTracker.reset()

        val runningTour = tourService.lastTour
        // if currently running tour available and mean to restore then load it
        if (restore && runningTour != null) {
            restoreTour(runningTour)
        } else { // start new tour ...
            startNewTour()
        }

        // a failed start or restore has already stopped the service
        if (currentInstance !== this) {
            // START_NOT_STICKY keeps the system from recreating a service whose start or restore
            // already failed.
            return START_NOT_STICKY
        }

        // Sensors read tour.status and the timer reads tour.startedAt, so both need the tour
        // loaded above; the first quick save follows after 30 seconds.
        registerSensors()
        requestGpsUpdates()
        startTourTimer()
        mainHandler.postDelayed(quickSaveRunnable, 30000)

        // if we have wrong way warning enabled then start that manager
        if (applicationService.isWWDWEnabled()) {
            wdwService.startMonitoring()
        }

        acquireWakeLock()

        // The id 12345678 is shared with the later notify calls, so each rebuild replaces this
        // ongoing notification.
        startForeground(12345678, buildNotification())
        logBatteryStatus()
        return START_STICKY
    }

    override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {
        logger.debug("onStatusChanged")
    }

    /**
     * After the last client unbinds for any reason other than a configuration change, a running
     * recorder is promoted to the foreground again; returning true gets onRebind for new clients.
     */
    override fun onUnbind(p0: Intent?): Boolean {
        // Called when clients have disconnected from a particular interface published by the service.
        if (!configChanged && currentInstance != null) {
            startForeground(12345678, buildNotification())
        }

        // Return true if you would like to have the service's onRebind(Intent) method later called
        // when new clients bind to it.
        return true
    }

    fun setRemoteTrackId(_remoteTrackId: String?) {
        remoteTrackId = _remoteTrackId
    }

    fun getLastLocation(): Location? {
        return lastLocation
    }

    fun activeRemoteTrackId(): String? {
        // Reads the static running instance, not this object, and builds the share URL from the
        // tour's remote id; null when no recorder runs or the tour has no remote id.
        return if (currentInstance != null && currentInstance?.tour != null && currentInstance?.tour?.remoteId != null) {
            routeTracker.buildShareUrl(currentInstance?.tour?.remoteId)
        } else {
            null
        }
    }

    /**
     * Starts this service through the application context; onStartCommand treats the new start
     * like any other.
     */
    fun startSelfService() {
        startService(Intent(applicationContext, TourRecordService::class.java))
    }

    /**
     * Writer filenames are copied into the tour only while it has no GPS file yet; both writers
     * are then flushed and the tour saved. Errors are logged so the 30-second chain keeps running.
     */
    private fun saveTourQuickly() {
        try {
            logger.trace("Quick saving tour ...")

            if (tour.gpsFile == null || tour.gpsFile == "") {
                if (rawGPSLog != null && rawGPSLog?.filename != null) {
                    tour.gpsFile = rawGPSLog?.filename
                }
                if (rawTourLog != null && rawTourLog?.filename != null) {
                    tour.sensorFile = rawTourLog?.filename
                }
            }

            rawGPSLog?.flushAsync()
            rawTourLog?.flushAsync()
            saveTour()
        } catch (e: Exception) {
            logger.error("Error on quick saving tour!", e)
        }
    }

    /**
     * The FINISHED state is saved first, then listeners, timers and writers are torn down; the
     * second save stores the filenames returned by finishLoggers. currentInstance is cleared
     * early, so onDestroy finds no instance to clear.
     */
    fun finishTour() {
        logBatteryStatus()
        // the recorder is gone on purpose now: the watcher must not start it again
        applicationService.stopAutoTourResume()
        tour.status = RecordingState.FINISHED
        saveTour()
        releaseWakeLock()
        currentInstance = null
        resetTourCounters()
        wdwService.stopMonitoring()
        mainHandler.removeCallbacks(quickSaveRunnable)
        cancelTourTimer()

        unregisterSensors()
        unregisterLocationListeners()
        finishLoggers()
        saveTour()

        setRemoteTrackId(null)

        // stopSelf does not destroy synchronously; the broadcasts and unregistering below still
        // run in this call, and onDestroy follows later.
        stopSelf()
        broadcastTourInfoUpdate()
        broadcastStopped()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alarmStoppedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countdownFinishedReceiver)
        // power and battery receivers are registered at the context, not at the local broadcast manager
        try {
            unregisterReceiver(powerConnectionReceiver)
            unregisterReceiver(batteryLevelReceiver)
        } catch (e: IllegalArgumentException) {
            logger.warn("Power receivers were not registered.")
        }
        stopForeground(true)
    }

    private fun releaseWakeLock() {
        if (wakeLock != null) {
            logger.debug("Release WakeLock")
            // The lock is released once and the field nulled, so a later acquireWakeLock creates a
            // new one.
            wakeLock!!.release()
            wakeLock = null
        }
    }

    /**
     * Removes both the GPS registration of this service and, if present, the network listener;
     * exceptions are logged and swallowed.
     */
    private fun unregisterLocationListeners() {
        if (this::mLocationManager.isInitialized) {
            try {
                mLocationManager.removeUpdates(this)
                removeNetworkUpdates()
            } catch (e: Exception) {
                Log.e("TourRecordService", "Error on removing LocationUpdates")
            }
        }
    }

    private fun removeNetworkUpdates() {
        if (this::mLocationManager.isInitialized && networkUpdatesRegistered) {
            mLocationManager.removeUpdates(networkLocationListener)
            networkUpdatesRegistered = false
        }
    }

    /**
     * Removes every sensor registered to this listener; location updates keep running, which lets
     * a paused tour still see speed for auto resume.
     */
    private fun unregisterSensors() {
        if (this::mSensorManager.isInitialized) {
            mSensorManager.unregisterListener(this)
            resetCounters()
        }
    }

    /**
     * finish() returns the writer's filename, which becomes the tour's file reference; without
     * sensor logging, sensorFile is set to null.
     */
    private fun finishLoggers() {
        try {
            tour.gpsFile = rawGPSLog?.finish()
            tour.sensorFile = rawTourLog?.finish()
        } catch (e: Exception) {
            logger.error("Error on finishLogger!", e)
        }
    }

    /**
     * Returns the live list, so callers see later additions and share it with handleLocation.
     */
    fun getRoutePoints(): MutableList<LatLng> {
        return routePoints
    }

    /**
     * Null until onStartCommand has created the tracker.
     */
    fun getRouteTrackerOrNull(): LiveTrackingService? {
        return if (this::routeTracker.isInitialized) {
            routeTracker
        } else {
            null
        }
    }

    // the start time in nanoseconds. The tour's startedAt is saved in milliseconds, but the sensor time is in nanoseconds.
    fun getStartTimeNanos(): Long {
        // Example: startedAt 5,000 ms gives 5,000 × 1,000 × 1,000 = 5,000,000,000 ns.
        return tour.startedAt * 1000 * 1000
    }

    /**
     * Null before a tour has been restored or created.
     */
    fun getTourOrNull(): TourModel? {
        return if (this::tour.isInitialized) {
            tour
        } else {
            null
        }
    }

    private fun buildNotification(): Notification {

        val notificationIntent =
            Intent(this, ServiceNotificationReceiver::class.java)

        // A paused tour gets a resume action and a running one a pause action, both sent to
        // ServiceNotificationReceiver.
        if (tour.status == RecordingState.PAUSED) {
            notificationIntent.action = "at.dalvinix.SensorService.notification.resumed"
        } else {
            notificationIntent.action = "at.dalvinix.SensorService.notification.paused"
        }
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous broadcast intent, so only
        // the newest action stays active.
        val actionPendingIntent =
            PendingIntent.getBroadcast(
                this,
                0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        val mBuilder = NotificationHelper.createNotificationBuilder(this)
        // Priority 1 is the high priority of the notification compat constants.
        mBuilder.setPriority(1)
        mBuilder.setSmallIcon(R.drawable.icon_white)
        mBuilder.setColor(
            ContextCompat.getColor(
                this,
                R.color.bikerorangedark
            )
        )
        mBuilder.setContentTitle(getText(R.string.application_name))
        mBuilder.setContentText(getText(R.string.application_service_notification_text))
        mBuilder.setOngoing(true)

        if (tour.status == RecordingState.PAUSED) {
            mBuilder.setContentText(getText(R.string.application_service_notification_pausetext))
            mBuilder.addAction(
                R.drawable.ic_play_arrow_black_24dp, getString(R.string.general_continue),
                actionPendingIntent
            )
        } else {
            mBuilder.setContentText(getText(R.string.application_service_notification_text))
            mBuilder.addAction(
                R.drawable.ic_pause_black_24dp, getString(R.string.general_pause),
                actionPendingIntent
            )
        }


        // Creates an Intent for the Activity
        val notifyIntent = Intent(this, NavigationActivity::class.java)
        // Creates the back stack for the PendingIntent
        val notifyPendingIntent = TaskStackBuilder.create(this)
        // Adds the back stack for the Intent
        notifyPendingIntent.addParentStack(NavigationActivity::class.java)
        // Adds the Intent to the top of the stack
        notifyPendingIntent.addNextIntent(notifyIntent)
        // Gets a PendingIntent containing the entire back stack
        mBuilder.setContentIntent(notifyPendingIntent.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))

        return mBuilder.build()
    }

    /**
     * Runs for each accepted, non-paused location while alertLocationUpdates is set. Latitude and
     * longitude are cut to 7 decimals rounding away from zero, e.g. 47.12345671 becomes
     * 47.1234568; accuracy and altitude are truncated to whole numbers. Serialized with Jackson
     * and handed to HttpHelper.
     */
    private fun sendLocationToEmergencyGateway(location: Location) {
            logger.debug("Try update location for emergency...")
            try {
                val dto = EmergencyLocationDTO().apply {
                    this.timestamp = Date(location.time)
                    this.latitude = BigDecimal(location.latitude.toString()).setScale(7, RoundingMode.UP).toDouble()
                    this.longitude = BigDecimal(location.longitude.toString()).setScale(7, RoundingMode.UP).toDouble()
                    this.accuracy = location.accuracy.toInt()
                    this.altitude = location.altitude.toInt()
                }

                val mapper = ObjectMapper()
                try {
                    val form = mapper.writeValueAsString(dto);
                    val url = emergencyUrl.replace("{userId}", userService.emergencyGatewayId);
                    HttpHelper.postLocationData(url).execute(form)
                } catch (ex: Exception) {
                    logger.error("Error on sending http alert to gateway", ex)
                }
            } catch (ex: Exception) {
                logger.error("Error on update location for emergency")
        }
    }

    private fun handleLocation(location: Location?) {
        // The network listener can pass null through its Location parameter here.
        if(location == null) {
            return
        }

        if (!locationValidator.acceptLocation(location)) {
            logger.warn("Location is not valid! Skip that location.")
            return;
        }

        // Places the location one nanosecond after the latest sensor event on the sensor timeline;
        // before any sensor event it is 1.
        val locationNum = lastSensorTimestamp + 1L

        // The first accepted location is stored as "lat;lon" once per tour, both in memory and
        // through TourService.
        if (tour.startLocation == null) {
            tour.startLocation = location.latitude.toString() + ";" + location.longitude
            tourService.saveStartLocation(location.latitude.toString() + ";" + location.longitude)
        }

        val data = LocationData(
            locationNum,
            location.longitude,
            location.latitude,
            location.speed,
            location.accuracy,
            location.altitude.toInt()
        )

        // Analyzer and auto pause run before the pause check, so a paused tour still sees
        // locations and can resume on speed.
        lastLocationTime = location.time
        analyzer.onLocation(data)
        checkAutoPause(location)

        // if tour is currently in paused state then don't save data to tour
        if (tour.status == RecordingState.PAUSED) {
            return
        }
        routePoints.add(LatLng(location.latitude, location.longitude))

        // Speed is in meters per second and distance in meters, as Location reports them.
        tour.topSpeed = max(tour.topSpeed, location.speed)
        val previousLocation = lastLocation
        if (previousLocation != null) {
            val distance = location.distanceTo(previousLocation)
            tour.distance = tour.distance + distance
        }
        // An altitude of exactly 0.0 counts as missing. Climbs go to the up tracker and drops to
        // the down tracker; equal heights go to neither.
        if (location.hasAltitude() && location.altitude != 0.0) {
            if (lastLocation?.hasAltitude() == true && lastLocation?.altitude != 0.0) {
                if ((lastLocation?.altitude ?: 0.0) < location.altitude) {
                    sumUpAltitudeTracker.addValue(location.altitude)
                } else if ((lastLocation?.altitude ?: 0.0) > location.altitude) {
                    sumDownAltitudeTracker.addValue(location.altitude)
                }
            }
            // With no stored extremes, maximum starts at 0 and minimum at Int.MAX_VALUE, so the
            // first altitude sets the minimum.
            val maxAltitude: Int = tour.maxAltitude ?: 0
            tour.maxAltitude = max(maxAltitude, location.altitude.toInt())
            val minAltitude: Int = tour.minAltitude ?: Int.MAX_VALUE
            tour.minAltitude = min(minAltitude, location.altitude.toInt())
        }
        tour.sumUpAltitude = sumUpAltitudeTracker.getAccumulated().toInt()
        tour.sumDownAltitude = sumDownAltitudeTracker.getAccumulated().toInt()
        // Each sum is truncated before adding, so 10.6 up and 5.6 down gives 10 + 5 = 15.
        tour.sumAltitude = sumUpAltitudeTracker.getAccumulated().toInt() + sumDownAltitudeTracker.getAccumulated().toInt()

        lastLocation = location

        logSensorData(data)
        broadcastLocationUpdate(location);

        // Live tracking needs an initialized tracker and a remote id longer than three characters;
        // trackId() also reports a mismatch with the tour's remote id.
        if(this::routeTracker.isInitialized && hasValidRemoteId()) {
            if (tour.status != RecordingState.PAUSED) {
                this.routeTracker.updateTrack(location, trackId())
            }
        }

        // send the current location to the emergency gateway while an alert is running
        if(alertLocationUpdates) {
            sendLocationToEmergencyGateway(location);
        }
    }

    /**
     * Reads the detector thresholds from remote config with fallback defaults and builds either
     * the default detector or the LMS detector with the same values. The time values are
     * nanoseconds, e.g. 5,000,000,000 for five seconds.
     */
    private fun configureAnalyzer() {

        val crashHardThreshold = remoteConfigService.getFloat("analyzer_crash_hard_th", 30F)
        val crashSoftThreshold = remoteConfigService.getFloat("analyzer_crash_soft_th", 25F)
        val crashHardRotThreshold = remoteConfigService.getFloat("analyzer_crash_hard_rot_th", 20F)
        val crashIntegratedRotThreshold =
            remoteConfigService.getFloat("analyzer_crash_integrate_rot_th", 2.5F)
        val outdatedLimitTimeNs = remoteConfigService.getLong("analyzer_outdated_limit", 5000000000L)
        val noMovementAccelThreshold =
            remoteConfigService.getFloat("analyzer_no_movement_accel_th", 40F).toDouble()
        val slowMovementAccelThreshold =
            remoteConfigService.getFloat("analyzer_slow_movement_accel_th", 70F).toDouble()
        val movementAnalyzingTimeout = remoteConfigService.getLong(
            "analyzer_movement_analyzing_timeout",
            5000000000L
        )
        val slowMovementDuration = remoteConfigService.getLong(
            "analyzer_slow_movement_duration",
            7000000000L
        )
        val abortWithMotion = remoteConfigService.getBoolean("analyzer_abort_with_motion", true)

        var lmsUserList: List<LmsUser> = emptyList()
        // A missing or malformed "lms_user" value leaves the list empty, so only the use_lms flag
        // can select the LMS detector.
        try {
            val lmsUserIds = remoteConfigService.getString("lms_user");
            val listType: Type = object : TypeToken<List<LmsUser>>() {}.type
            val gson = GsonBuilder().create()
            lmsUserList = gson.fromJson(lmsUserIds, listType)
        }catch (e: Exception) {
            logger.error("Error on getting lmsUser ids!");
        }

        // true selects the LMS analyzer
        var setDefaultAnalyzer = true
        // Example: use_lms false with list [{"id":"a"}] gives the default detector for user "b"
        // and the LMS detector for user "a"; use_lms true always gives the LMS detector.
        if(!remoteConfigService.getBoolean("use_lms", false)) {
            val exists = lmsUserList.any { it.id == userService.getUser().remoteId }
            if(!exists) {
                analyzerMode = AnalyzerMode.DEFAULT
                logger.info(
                        "Analyzer config: \nCrashHardThreshold: $crashHardThreshold"
                                + " \nCrashSoftThreshold: $crashSoftThreshold"
                                + " \nCrashHardRotThreshold: $crashHardRotThreshold"
                                + " \nCrashIntegrateRotThreshold: $crashIntegratedRotThreshold"
                                + " \nOutdatedLimitTimeNs: $outdatedLimitTimeNs"
                                + " \nNoMovementAccelThreshold: $noMovementAccelThreshold"
                                + " \nSlowMovementAccelThreshold: $slowMovementAccelThreshold"
                                + " \nMovementAnalyzingTimeout: $movementAnalyzingTimeout"
                                + " \nSlowMovementDuration: $slowMovementDuration"
                                + " \nAbortWithMotion: $abortWithMotion"
                                + " \nA: " + remoteConfigService.isEnabled("alarming_isenabled")
                )
                analyzer = DefaultCrashDetector(DrivingState.NoData,
                        crashHardThreshold,
                        crashSoftThreshold,
                        crashHardRotThreshold,
                        crashIntegratedRotThreshold,
                        noMovementAccelThreshold,
                        slowMovementAccelThreshold,
                        movementAnalyzingTimeout,
                        slowMovementDuration,
                        abortWithMotion,
                        ConsoleLogger())
                setDefaultAnalyzer = false;
            }
        }

        if(setDefaultAnalyzer) {
            analyzerMode = AnalyzerMode.LMS
            logger.info(
                "LMS Analyzer config: \nCrashHardThreshold: $crashHardThreshold"
                        + " \nCrashSoftThreshold: $crashSoftThreshold"
                        + " \nCrashHardRotThreshold: $crashHardRotThreshold"
                        + " \nCrashIntegrateRotThreshold: $crashIntegratedRotThreshold"
                        + " \nOutdatedLimitTimeNs: $outdatedLimitTimeNs"
                        + " \nNoMovementAccelThreshold: $noMovementAccelThreshold"
                        + " \nSlowMovementAccelThreshold: $slowMovementAccelThreshold"
                        + " \nMovementAnalyzingTimeout: $movementAnalyzingTimeout"
                        + " \nSlowMovementDuration: $slowMovementDuration"
                        + " \nAbortWithMotion: $abortWithMotion"
                        + " \nA: " + remoteConfigService.isEnabled("alarming_isenabled")
            )
            analyzer = CrashDetector3(DrivingState.NoData,
                    crashHardThreshold,
                    crashSoftThreshold,
                    crashHardRotThreshold,
                    crashIntegratedRotThreshold,
                    noMovementAccelThreshold,
                    slowMovementAccelThreshold,
                    movementAnalyzingTimeout,
                    slowMovementDuration,
                    abortWithMotion,
                    ConsoleLogger())
        }

        // This service listens to the new detector for crashes, crash state and driving state; the
        // detector is replaced on each start.
        analyzer.addCrashListener(this)
        analyzer.setCrashStateListener(this)
        analyzer.setDrivingStateListener(this)
    }

    private fun createLogFiles(resume: Boolean) {
        // Files go to the tourdata folder in internal storage, named "record-" plus a timestamp
        // with underscores in the time part; the GPS file adds "-simplified".
        val parentFolder = File(this.filesDir, "tourdata")
        parentFolder.mkdirs()

        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH_mm_ss", Locale.GERMAN)
        val timestamp = dateFormat.format(Date(System.currentTimeMillis()))

        // only log accel / gyro if sensor file logging is enabled
        if (logSensorFiles) {
            // The resume flag from restoreTour or startNewTour is passed through to each writer.
            rawTourLog = FileSensorWriter(parentFolder, "record-$timestamp.json", 500, true, resume)
        }
        rawGPSLog = FileSensorWriter(
            parentFolder,
            "record-$timestamp-simplified.json",
            50,
            true,
            resume
        )
    }

    /**
     * Runs every second on the Timer thread, not the main thread. Example: 600,000 ms since start,
     * 60,000 ms of finished pauses and 30,000 ms in the current pause give duration 510,000 ms and
     * pauseDuration 90,000 ms.
     */
    private fun createQuickSaveTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                val now = System.currentTimeMillis()

                var intervalOfCurrentPause: Long = 0;
                if(tour.status == RecordingState.PAUSED) {
                   intervalOfCurrentPause = (now - pauseStartAt);
                }

                tour.duration = (now - tour.startedAt) - totalPauseDuration - intervalOfCurrentPause;
                tour.pauseDuration = totalPauseDuration + intervalOfCurrentPause

                broadcastTourInfoUpdate()
            }
        }
    }

    private fun startTourTimer() {
        // A restored tour keeps its start time, so duration continues from the original start.
        if (tour.startedAt == 0L) {
            tour.startedAt = System.currentTimeMillis()
        }

        timer = Timer()
        createQuickSaveTask()
        // First run after 1 s, then every 1 s until cancelTourTimer.
        timer.schedule(timerTask, 1000, 1000)
    }

    private fun cancelTourTimer() {
        if (this::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Starts live tracking only if EmergencyContactService reports auto live tracking active; the
     * lambda is passed as the LiveTrackingCallback.
     */
    fun autoStartLiveTracking() {
        if(emergencyContactService.hasAutoLiveTrackingActive()) {
            // start live tracking
            startLiveTracking {
                logger.info("Auto live tracking started!");
            }
        }
    }

    /**
     * Saves first so the stored tour is current. A tour that already has a remote id just reuses
     * it as the track id; otherwise routeTracker starts tracking with the callback. Errors are
     * logged and swallowed.
     */
    fun startLiveTracking(callback: LiveTrackingCallback) {
        try {
            logger.debug("Auto start live tracking!")
            saveTour()
            if (tour.remoteId != null && tour.remoteId != "") {
                logger.debug("Tour is already synced. Just set tracking id.")
                setRemoteTrackId(tour.remoteId)
            } else {
                logger.debug("Tour isn't synced. Start tracking ...")
                routeTracker.startLiveTracking(tour, callback)
            }
        } catch (e: Exception) {
            logger.error("Error on auto start live tracking!", e)
        }
    }



    /**
     * Saves locally, then sends the tour to the server; the returned Task only logs success or
     * failure and callers do not wait for it.
     */
    private fun syncLiveTourState(): Task<Unit> {
        // save current state to local store
        saveTour()

        return tourSyncService
            .saveToServer(tour)
            .addOnSuccessListener { _ ->
                logger.debug("Successfully updated state for live tour.")
            }
            .addOnFailureListener { e ->
                logger.error("Update state for live tour failed!" + e.message)
            }
    }

    fun saveTour(): TourModel {
        // The tour field is replaced by the model TourService returns, so later writes go to that
        // object.
        tour = tourService.saveTour(tour)
        return tour
    }

    fun resetAnalyzer() {
        analyzer.reset()
    }

    /**
     * Each call creates a new countdown of autoPauseTime seconds ticking every second. Ticks
     * broadcast the remaining seconds, or cancel if the tour was paused meanwhile; at the end the
     * tour is paused only if the alarm window is still open.
     */
    private fun startAutoPauseTimer() {
        try {
            // start count down timer...
            val autoPauseSeconds = tourService.autoPauseTime
            logger.debug("Start auto pause timer for $autoPauseSeconds seconds.")
            autoPauseTimer = object : CountDownTimer(
                autoPauseSeconds * 1000L, 1000L
            ) {

                fun resetAndCancel() {
                    broadcastAutoPauseCountdown(0)
                    this.cancel()
                }

                override fun onFinish() {
                    logger.debug("Auto pause timer finished!")
                    autoPauseIsCounting = false
                    if (isAlarmWindowOpen()) {
                        ttsService.speak(getString(R.string.audio_tour_paused_automatically), false)
                        pauseTour()
                    } else {
                        logger.info(
                            "Can't auto pause onFinish AutoPauseCountDownTimer. Maybe an alarm is running."
                        )
                    }
                    this.resetAndCancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division: 29,400 ms remaining is broadcast as 29.
                    val sec = millisUntilFinished / 1000
                    logger.debug("Seconds remaining to auto pause: $sec")
                    autoPauseIsCounting = true
                    if (tour.status == RecordingState.PAUSED) {
                        this.resetAndCancel()
                        // don't send other broadcasts if we are in paused state
                    } else {
                        broadcastAutoPauseCountdown(sec.toInt())
                    }
                }
            }
            autoPauseTimer!!.start()
        } catch (e: Exception) {
            logger.error("Error on startAutoPauseCountDownTimer!", e)
        }
    }


    /**
     * With a pause limit N = 3: slow locations count 1 to 4, and the fourth (above N) starts the
     * countdown once. After that, locations faster than the resume threshold count up, and more
     * than the resume limit resumes a paused tour, cancels a running countdown and clears the slow
     * count.
     */
    private fun checkAutoPause(location: Location) {

        // only check auto pause/resume while alarms are enabled and no alarm or crash is running
        if (isAlarmWindowOpen()) {
            if (tour.status != RecordingState.PAUSED && location.speed <= remoteConfigService.getThreshold("auto_pause_speed_threshold_in_ms")
                && slowSignalCount <= remoteConfigService.getInt("required_signals_below_threshold_to_pause")
            ) {
                // alert is not running, we have a slow location signal and need less than x signals for threshold
                logger.debug("Point with slow speed found! Increase counter for auto pause.")
                slowSignalCount++
                if (slowSignalCount > remoteConfigService.getInt("required_signals_below_threshold_to_pause")) {
                    logger.debug("Pause tour because of to much slow location points!")
                    startAutoPauseTimer()
                    // The fast count restarts whenever a new countdown starts, so only fast
                    // locations after it count toward cancelling it.
                    fastSignalCount = 0
                    saveTourQuickly()
                }
            } else if ((tour.status == RecordingState.PAUSED || (slowSignalCount > remoteConfigService.getInt("required_signals_below_threshold_to_pause")))
                && location.speed > remoteConfigService.getThreshold("auto_resume_speed_threshold_in_ms")
            ) {
                logger.debug("Point with higher speed found! Increase counter for auto resume.")
                fastSignalCount++

                // if we got plenty of fast points then resume the tour if it is paused
                if (fastSignalCount > remoteConfigService.getInt("required_signals_above_threshold_to_resume")) {

                    if(tour.status == RecordingState.PAUSED) {
                        logger.debug("Continue tour automatically because we got speed again!")
                        ttsService.speak(getString(R.string.audio_tour_resumed_automatically), false)
                        resumeTour()
                    }

                    if (autoPauseTimer != null && autoPauseIsCounting) {
                        logger.debug("Cancel auto pause timer, because resuming tour automatically.")
                        broadcastAutoPauseCountdown(0)
                        autoPauseTimer?.cancel()
                        autoPauseTimer = null
                    }

                    slowSignalCount = 0
                }
            }
        }
    }

    fun isRotationRegistered(): Boolean {
        return rotationRegistered
    }

    /**
     * True from the first complete set of sensor events until finishTour; the gyroscope gap
     * warning waits for it.
     */
    fun isStartupDone(): Boolean {
        return startupDone
    }

    fun hasValidRemoteId(): Boolean {
        // Example: "abc" is rejected, "abcd" is accepted.
        return remoteTrackId != null && remoteTrackId!!.length > 3
    }

    fun setAlarmsEnabled(enabled: Boolean) {
        // Changes only the first condition of isAlarmWindowOpen; the other two still come from the
        // alarm service and the analyzer.
        alarmsEnabled = enabled
    }

    private fun logBatteryStatus()
    {
        try {
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // power saving supported only since api 21
            var isPowerSaveMode: Boolean? = null
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery intent without keeping a registration.
            val batteryStatus: Intent? = registerReceiver(null, ifilter)

            if (batteryStatus != null) {
                // Are we charging / plugged in?
                val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL

                val chargePlug: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                val acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
                val wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS

                val batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val maxLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // Example: level 45 on a scale of 50 gives 45 × 100 / 50 = 90.0 %.
                val level = batteryLevel * 100 / maxLevel.toFloat()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    isPowerSaveMode = powerManager.isPowerSaveMode
                }

                logger.info(
                    "BatteryStatus: \n charging: $charging \n usb: $usbCharge \n ac: $acCharge\n wireless: $wirelessCharge"
                            + "\n lvl: " + level + "% \n isPowerSaveMode: " + isPowerSaveMode
                )

                val data = BatteryData()
                // Milliseconds times 1,000,000 gives nanoseconds, the unit of the sensor timeline
                // these records share.
                data.timestamp = System.currentTimeMillis() * 1000 * 1000
                data.charging = charging
                data.lvl = level.toInt()
                data.powerSaving = isPowerSaveMode

                logSensorData(data)
            }
        }catch (e: Exception) {
            logger.error("Error on log battery status! ", e);
        }
    }

    /**
     * Class for clients to access.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with
     * IPC.
     */
    inner class LocalBinder : Binder() {
        // Return this instance of LocalService so clients can call public methods
        val service: TourRecordService
            get() = this@TourRecordService
    }

    /**
     * Writes one emergency alert step, with who was notified, the action and its outcome, to the
     * sensor logs at the current time.
     */
    fun logEmergencyAlert(
        notifier: EmergencyAlertData.Notifier?,
        action: EmergencyAlertData.Action?,
        successful: Boolean,
        status: String?
    ) {
        val data = EmergencyAlertData()
        data.timestamp = System.currentTimeMillis() * 1000 * 1000
        data.notifier = notifier
        data.action = action
        data.isSuccessful = successful
        data.status = status

        logSensorData(data)
    }

    /**
     * Snapshot, taken at tour start, of whether contacts and the emergency central would be
     * notified.
     */
    private fun createEmergencyAlertSettings(): EmergencyAlertSettingData {
        val settings = EmergencyAlertSettingData()
        settings.timestamp = System.currentTimeMillis() * 1000 * 1000

        settings.isNotifyContacts = emergencyContactService.hasActiveContacts()
        settings.isNotifyEmergencyCentral = emergencyConfigService.isEmergencyCallAlertActive()

        return settings
    }

    /**
     * Pause start and stop markers in the sensor logs; pauseTour and resumeTour write them around
     * the state change.
     */
    private fun createPauseStartData(): PauseData {
        val data = PauseData()
        data.timestamp = System.currentTimeMillis() * 1000 * 1000
        data.action = "start"
        return data
    }

    private fun createPauseStopData(): PauseData {
        val data = PauseData()
        data.timestamp = System.currentTimeMillis() * 1000 * 1000
        data.action = "stop"
        return data
    }

    /**
     * Device and app details for the start of the log; the phone number is read only with
     * READ_PHONE_STATE granted. On an exception the partly filled record is still returned and
     * logged.
     */
    private fun createTourInfoData(): TourInfoData {
        val data = TourInfoData()
        try {
            data.timestamp = System.currentTimeMillis() * 1000 * 1000
            data.os = TourInfoData.OS_ANDROID
            data.osVersion = Build.VERSION.SDK_INT.toString()
            data.manufacturer = deviceService.getManufacturer()
            data.phone = deviceService.getModel()
            data.appVersion = applicationService.getAppVersionName()

            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val tMgr = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                data.phoneNumber = tMgr.line1Number
            }

            data.startedTime = Date().time
        } catch (ex: Exception) {
            logger.error(
                "Error on creating TourInfoData! Can't log tour info.",
                ex
            )
        }

        return data
    }

    /**
     * Sent every second by the duration task, on pause and resume, and at finish; the state extra
     * carries the RecordingState enum itself.
     */
    private fun broadcastTourInfoUpdate() {
        val intent = Intent("at.dalvinix.TourRecordService.update.tourInfo").apply {
            putExtra("at.dalvinix.TourRecordService.tour.id", tour.id)
            putExtra("at.dalvinix.TourRecordService.tour.duration", tour.duration)
            putExtra("at.dalvinix.TourRecordService.tour.distance", tour.distance)
            putExtra("at.dalvinix.TourRecordService.tour.avgSpeed", tour.avgSpeed)
            putExtra("at.dalvinix.TourRecordService.tour.state", tour.status)
        }

        LocalBroadcastManager.getInstance(this@TourRecordService).sendBroadcast(intent)
    }

    /**
     * Sent for every accepted location while not paused.
     */
    private fun broadcastLocationUpdate(location: Location?) {
        val intent = Intent("at.dalvinix.TourRecordService.update.location").apply {
            putExtra("at.dalvinix.TourRecordService.tour.location", location)
        }

        LocalBroadcastManager.getInstance(this@TourRecordService).sendBroadcast(intent)
    }

    /**
     * The marker is logged, the tour state and pause start set, and sensors stopped while location
     * updates continue for auto resume. The notification is refreshed only when the service is in
     * the foreground, and a live tour syncs its new state.
     */
    fun pauseTour() {
        logger.debug("Pausing tour")
        logSensorData(createPauseStartData())
        tour.status = RecordingState.PAUSED
        pauseStartAt = System.currentTimeMillis()
        unregisterSensors()
        broadcastTourInfoUpdate()
        // update the notification to show the paused state
        if (isServiceInForeground(this)) {
            mNotificationManager.notify(12345678, buildNotification())
        }

        if(hasValidRemoteId()) {
            syncLiveTourState();
        }
    }

    /**
     * The tour must be STARTED before registerSensors, which returns early for a paused tour.
     * Example: paused at 100,000 ms and resumed at 160,000 ms adds 60,000 ms to the pause total.
     */
    fun resumeTour() {
        logger.debug("Resuming tour")

        // Acquire a wakelock to wake up and record trip at any time
        acquireWakeLock()

        tour.status = RecordingState.STARTED
        totalPauseDuration += System.currentTimeMillis() - pauseStartAt
        logSensorData(createPauseStopData())
        registerSensors()
        broadcastTourInfoUpdate()
        // if this service is running in foreground, then replace and update existing notification
        if (isServiceInForeground(this)) {
            mNotificationManager.notify(12345678, buildNotification())
        }

        // Auto pause starts counting afresh after every resume, manual or automatic.
        slowSignalCount = 0
        fastSignalCount = 0

        if(hasValidRemoteId()) {
            syncLiveTourState();
        }
    }

    private fun broadcastStopped() {
        val intent = Intent("at.dalvinix.TourRecordService.stopped")
        LocalBroadcastManager.getInstance(this@TourRecordService).sendBroadcast(intent)
    }

    private fun broadcastStartupFinished() {
        val intent = Intent("at.dalvinix.TourRecordService.startupFinished")
        LocalBroadcastManager.getInstance(this@TourRecordService).sendBroadcast(intent)
    }

    /**
     * A value of 0 tells listeners the countdown has ended or been cancelled.
     */
    private fun broadcastAutoPauseCountdown(remainingTime: Int) {
        val intent = Intent("at.dalvinix.TourRecordService.autoPause")
        intent.putExtra("at.dalvinix.TourRecordService.autoPause.remainingTime", remainingTime)
        LocalBroadcastManager.getInstance(this@TourRecordService).sendBroadcast(intent)
    }

    /**
     * Example: a LocationData goes to the GPS log and, with sensor logging on, to the raw log; an
     * AccelerationData goes only to the raw log and is dropped when logging is off.
     */
    fun logSensorData(data: SensorData) {
        if (logSensorFiles) {
            rawTourLog?.enqueue(data)
        }

        // motion sensor data is only written to the raw tour log
        if(data !is AccelerationData && data !is RotationData) {
            rawGPSLog?.enqueue(data)
        }
    }

    /**
     * Scans the running services for this class name and reports whether any matching entry runs
     * in the foreground.
     */
    private fun isServiceInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == TourRecordService::class.java.name) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only logs whether background location is granted on API 29 and later; nothing else depends
     * on the result.
     */
    private fun checkBackgroundPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                logger.warn("User has denied permissions for background location!")
            } else {
                logger.info("User has accept permissions for background location!")
            }
        }
    }

    // simple function to smooth sensor signal
    private fun smoothAcceleration(accel: FloatArray, lastAccel: FloatArray?): FloatArray {
        // The first call returns the input copy itself, which then becomes the filter state.
        if (lastAccel == null) {
            return accel
        }

        for (i in accel.indices) {
            // Updates lastAccel in place and returns it. With alpha 1.0 the raw value passes
            // through; with 0.25, old 8 and raw 12 gives 0.75 × 8 + 0.25 × 12 = 9.
            lastAccel[i] = (1 - smoothingAlpha) * lastAccel[i] + smoothingAlpha * accel[i]
        }

        return lastAccel
    }

    private fun startNewTour() {
        try {
            // The tour is created first so that finishTour can tear it down if a later step
            // throws.
            tour = tourService.createNewTour()

            logger.info("Start new tour ...")
            checkBackgroundPermission()
            val intialTourInfoData = createTourInfoData()
            val intialEmergencyAlertSettingData = createEmergencyAlertSettings()
            createLogFiles(false)
            logSensorData(intialTourInfoData)
            logSensorData(intialEmergencyAlertSettingData)

            routePoints.clear()
            tracker.send(
                HitBuilders.EventBuilder()
                    .setCategory("Service")
                    .setAction("SensorService")
                    .setLabel("Start")
                    .build()
            )
        } catch (ex: Exception) {
            // With a tour already created, finishTour undoes everything started so far; otherwise
            // only the instance is cleared. Either way onStartCommand then returns
            // START_NOT_STICKY.
            logger.error("Error on start TourRecordService!", ex);
            if (this::tour.isInitialized) {
                finishTour()
            } else {
                currentInstance = null
                stopSelf()
            }
        }
    }

    /**
     * Sends the reason, detector class and driving state to analytics and the reason with the
     * analyzer mode to Firebase; any failure is only logged.
     */
    private fun logCrashDetected(reason: CrashReason) {
        try {
            logger.info("Analyzer detected crash: " + reason + "; CurrentDrivingState: " + (currentDrivingState ?: "null"))
            tracker.send(
                HitBuilders.EventBuilder()
                    .setCategory("Analyzer")
                    .setAction("detected")
                    .setLabel(analyzer.javaClass.name + ": " + reason + "; DrivingState: " + (currentDrivingState ?: "null"))
                    .build()
            )

            val bundle = Bundle()
            bundle.putString(AnalyticsParams.reasonKey, reason.reasonName)
            bundle.putString(AnalyticsParams.analyzerTypeKey, analyzerMode.name)
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.alarmStart, bundle)
        }catch (ex: Exception) {
            logger.error("Error on analytics tracking after crash", ex);
        }
    }

    /**
     * Same reporting as for a detection, but the label leaves out the driving state.
     */
    private fun logCrashAbort(reason: AbortReason) {
        try {
            logger.info("Analyzer detected abortion: " + reason + "; CurrentDrivingState: " + (currentDrivingState ?: "null"))
            tracker.send(
                HitBuilders.EventBuilder()
                    .setCategory("Analyzer")
                    .setAction("aborted")
                    .setLabel(analyzer.javaClass.name + ": " + reason)
                    .build()
            )
            val bundle = Bundle()
            bundle.putString(AnalyticsParams.reasonKey, reason.reasonName)
            bundle.putString(AnalyticsParams.analyzerTypeKey, analyzerMode.name)
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.alarmStop, bundle)
        }catch (ex: Exception) {
            logger.error("Error on analytics tracking after crash abort", ex);
        }
    }

    /**
     * Records which detector configureAnalyzer chose; its name goes into the crash and abort
     * analytics bundles.
     */
    enum class AnalyzerMode {
        DEFAULT,
        LMS
    }

    companion object {

        /**
         * Static fields are shared by every object of this class: the interval passed to both
         * location providers, the running recorder and the filter factor that crash detection and
         * abort switch.
         */
        private var locationUpdateIntervalMs: Long = 0
        private var currentInstance: TourRecordService? = null
        private var smoothingAlpha: Float = 1.0f

        /**
         * Null whenever no recorder is running, such as after finishTour or a failed start.
         */
        fun getInstance(): TourRecordService? {
            return currentInstance
        }

        // the tour the running recorder records, if any
        fun getRunningTour(): TourModel? {
            return currentInstance?.getTourOrNull()
        }
    }
}
