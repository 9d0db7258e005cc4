/*
 * Runs an emergency alarm as a foreground service. It reads an optional location, reason and
 * creation time from the start intent, shows a countdown notification, opens the emergency screen,
 * and plays sound and vibration unless the alarm was already created. A countdown timer drives the
 * rest through local broadcasts: update broadcasts refresh the spoken countdown and the
 * notification, and the finish broadcast sends the emergency through live tracking, the tour
 * record service and an HTTP notifier, falling back to SMS and, for premium users, a phone call
 * when HTTP fails. A static instance reference admits one alarm at a time; it is set in
 * onStartCommand and cleared in onDestroy, which also stops location updates, timer, sound and
 * vibration.
 */
package at.dalvinix.services

import android.Manifest
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import at.dalvinix.R
import at.dalvinix.activities.EmergencyActivity
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.model.EmergencyModel
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData
import at.dalvinix.sensorfile.v1.data.LocationData
import at.dalvinix.sensorfile.v1.data.TourInfoData

import app.alarm.AlarmNotifier
import app.alarm.AlarmSoundPlayer
import app.alarm.AlarmVibrator
import app.alarm.CountdownBroadcastTimer
import app.alert.AlertFinishedFragment
import app.service.AppSettingsManager
import app.service.EmergencyConfigService
import app.service.FirebaseRemoteConfigService
import app.service.UserProfileService

import calretor.AbortReason
import calretor.CrashReason

import emergency.NotifierFactory
import emergency.NotifierListener
import emergency.PhoneNotifierFactory
import emergency.SmsNotifierFactory

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AlarmServiceV2 : Service(), LocationListener {

    /**
     * Process-wide state shared with other code: the running service and whether the latest
     * countdown was cancelled, readable without binding to the service.
     */
    companion object launcher {
        private var instance: AlarmServiceV2? = null
        /**
         * Set false by startCountDown and true by cancelCountDown, which also runs from
         * finishAlarm and onDestroy.
         */
        private var countdownCancelled = false
        fun isCancelled(): Boolean {
            return countdownCancelled
        }

        /**
         * Null until onStartCommand accepts a start and again after onDestroy; the live-tracking
         * callback checks it to skip updates once the alarm has ended.
         */
        val runningInstance: AlarmServiceV2?
            get() = instance

        /**
         * Copies the model's fields into extras that onStartCommand reads back; a null field, or
         * an empty reason, is left out, so onStartCommand falls back to its defaults.
         */
        fun start(context: Context, emergencyModel: EmergencyModel) {
            val serviceIntent = Intent(context, AlarmServiceV2::class.java)

            // Longitude and latitude are added together or not at all; when missing,
            // onStartCommand reads both as 0.0, which ensureLocation treats as having no location.
            if (emergencyModel.alertLocation != null) {

                serviceIntent.putExtra("longitude", emergencyModel.alertLocation!!.lon)
                serviceIntent.putExtra("latitude", emergencyModel.alertLocation!!.lat)
            }
            if (emergencyModel.alertReason != null && emergencyModel.alertReason != "") {
                serviceIntent.putExtra("reason", emergencyModel.alertReason)
            }
            // A nonzero createdAt marks the alarm as already created, so onStartCommand skips
            // sound and vibration.
            if (emergencyModel.createdAt != null) {
                serviceIntent.putExtra("createdAt", emergencyModel.createdAt)
            }

            serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startService(serviceIntent)
        }

    }

    /**
     * These injected services are filled in onCreate by the app component; nothing may touch them
     * before that.
     */
    @Inject
    lateinit var applicationService: AppSettingsManager

    @Inject
    lateinit var userService: UserProfileService

    @Inject
    lateinit var emergencyConfigService: EmergencyConfigService

    @Inject
    lateinit var alarmNotificationManager: AlarmNotifier

    @Inject
    lateinit var alarmSoundManager: AlarmSoundPlayer

    @Inject
    lateinit var remoteConfigService: FirebaseRemoteConfigService

    /**
     * Best fix so far: built from the intent extras, or the most accurate fix from location
     * updates; createLocationData sends zeros while it is null.
     */
    private var lastLocation: Location? = null
    private var bound = false
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Created in onCreate from the configured countdown time, so startCountDown and
     * cancelCountDown depend on onCreate having run.
     */
    private lateinit var alarmCountDownTimer: CountdownBroadcastTimer
    var createdAt: Long = 0
    /**
     * True when the start intent carried a nonzero createdAt; it suppresses sound and vibration
     * and is passed to EmergencyActivity as an extra.
     */
    private var alreadyCreated = false
    /**
     * 0.0 here means no coordinate was supplied; ensureLocation relies on that.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private val logger: Logger = LoggerFactory.getLogger(
            AlarmServiceV2::class.java
    )
    private val binder: LocalBinder = LocalBinder()
    /**
     * Stays the unknown reason when no reason extra arrives or the service is restarted without an
     * intent.
     */
    private var reason: String = CrashReason.UNKNOWN.reasonName

    // device info
    private var phoneNumber = ""
    /**
     * This and the following device fields are filled by collectDeviceInfo before the countdown
     * starts and are passed to every notifier; gatewayId is an empty string when none is stored.
     */
    private var gatewayId = ""
    private var osType = ""
    private var versionNumber = ""
    private var deviceModel = ""
    private var deviceManufacturer = ""
    private var sdkVersion = ""
    /**
     * Built during field initialisation with this service as its argument, before onCreate runs.
     */
    private val alarmVibrator: AlarmVibrator = AlarmVibrator(this)

    /**
     * LocalBinder declares no members, so a bound client receives only the bare Binder.
     */
    override fun onBind(intent: Intent?): IBinder {
        logger.debug("in onBind()")
        bound = false
        return binder
    }

    /**
     * Injection must come first because createCountDownTimer reads emergencyConfigService. The
     * receivers are registered here, so countdown broadcasts reach the service from creation on.
     */
    override fun onCreate() {
        super.onCreate()
        val component =
                AnalyticsApp.getAppComponent()
        component.injectAlarmServiceV2(this)
        registerReceivers()
        sharedPreferences = applicationContext.getSharedPreferences(
                "NumberValidation",
                Context.MODE_PRIVATE
        )

        createCountDownTimer()
    }

    /**
     * Clearing instance first lets a later start be accepted and makes a pending live-tracking
     * callback skip its update. Location updates are removed whether or not any were requested.
     */
    override fun onDestroy() {
        instance = null
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        cancelCountDown()
        stopVibration()
        stopAlarmSound()
        sendStoppedBroadcast()
        unregisterReceivers()
        super.onDestroy()
    }

    /**
     * Keeps the first fix, then replaces it only when the new accuracy radius is strictly smaller:
     * 25 m followed by 10 m replaces it, while 10 m followed by 10 m keeps the old fix.
     */
    override fun onLocationChanged(location: Location) {
        if (lastLocation == null) {
            logger.debug("Found first location.")
            lastLocation = location
        } else if (location!!.accuracy < lastLocation!!.accuracy) {
            logger.debug("Found location with better accuacy")
            lastLocation = location
        }
    }

    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onRebind(intent: Intent?) {
        logger.debug("in onReBind()")
        bound = false
        super.onRebind(intent)
    }

    /**
     * A second start while an instance exists returns START_NOT_STICKY and leaves the running
     * alarm untouched. Extras are read before the activity intent is built because that intent
     * carries alreadyCreated, and device info is collected before the countdown so the notifiers
     * have data when it finishes.
     */
    override fun onStartCommand(
            intent: Intent?,
            flags: Int,
            startId: Int
    ): Int {
        if (instance != null) {
            logger.warn("onStartCommand called, but another instance of AlarmService is running!")
            return START_NOT_STICKY
        }
        instance = this
        if (intent != null) {
            // Missing extras become 0 and 0.0, which later mean a new alarm and no location.
            createdAt = intent.getLongExtra("createdAt", 0)
            alreadyCreated = createdAt != 0L
            longitude = intent.getDoubleExtra("longitude", 0.0)
            latitude = intent.getDoubleExtra("latitude", 0.0)
            reason = intent.getStringExtra("reason") ?: CrashReason.UNKNOWN.reasonName
        }
        // The full-screen intent stands in for startEmergencyActivity while the app is in the
        // background.
        alarmNotificationManager.fullScreenIntent = createEmergencyActivityIntent()
        // The same notification id is later passed to updateCountdownNotification and
        // updateFinishedNotification, so they change this one notification.
        startForeground(
                22345678,
                alarmNotificationManager.buildNotification()
        )

        collectDeviceInfo()

        startCountDown()
        startEmergencyActivity()
        if (!alreadyCreated) {
            alarmSoundManager.initAudioAndPlay()
            alarmVibrator.startVibration()
        }
        // If the system recreates the service, the intent may be null; the extras are then skipped
        // and the defaults above remain.
        return START_STICKY
    }

    /**
     * Returning true makes the system call onRebind for later binds; the branch below only logs.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        logger.debug("Last client unbound from service")
        if (!bound && instance != null) {
            logger.debug("Starting foreground service")
        }
        return true
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    /**
     * ensureLocation either builds lastLocation from the extras or starts location updates, so the
     * location can still improve until the countdown ends.
     */
    private fun collectDeviceInfo() {
        loadPhoneNumber()
        loadEmergencyGatewayId()
        ensureLocation()
        osType = TourInfoData.OS_ANDROID
        versionNumber = applicationService.appVersionName
        deviceModel = Build.MODEL
        deviceManufacturer = Build.MANUFACTURER
        sdkVersion = Build.VERSION.SDK_INT.toString()
    }

    inner class LocalBinder : Binder() {
    }

    /**
     * Called when the countdown finishes. One location snapshot is taken here and shared by all
     * three paths.
     */
    private fun notifyEmergencyGateway() {
        logger.info("Notify emergency gateway ...")
        val locationData = createLocationData()
        notifyLiveTracking(locationData)
        notifyTourRecordService(locationData)
        notifyHttpNotifier(locationData)
    }

    /**
     * Asynchronous: the callback sends a second alert carrying the active remote track id, but
     * only if a url came back and the alarm is still running; it passes no listener, so that
     * alert's result is not logged.
     */
    private fun notifyLiveTracking(locationData: LocationData) {
        if (TourRecordService.getInstance() != null) {
            TourRecordService.getInstance()!!.startLiveTracking { url: String? ->
                logger.info("Start live tracking, after emergency, finished.")
                if (url == null) {
                    logger.info("Can't auto start live tracking! Don't update emergency call.")
                    return@startLiveTracking
                }
                if (runningInstance == null) {
                    logger.info("No AlarmService found. Maybe alarm has already been canceled! Don't update emergency with live tracking link.")
                    return@startLiveTracking
                }
                logger.info("Update emergency call after successfully auto started live tracking.")
                NotifierFactory.create(
                        TourRecordService.getInstance()!!.activeRemoteTrackId(),
                        null
                ).alert(
                        reason,
                        locationData, this@AlarmServiceV2,
                        phoneNumber,
                        gatewayId,
                        osType,
                        versionNumber,
                        deviceModel,
                        deviceManufacturer,
                        sdkVersion
                )
            }
        }
    }

    /**
     * Skipped entirely when no TourRecordService instance exists.
     */
    private fun notifyTourRecordService(locationData: LocationData) {
        if (TourRecordService.getInstance() != null) {
            TourRecordService.getInstance()!!.alert(
                    reason,
                    locationData,
                    this,
                    phoneNumber,
                    gatewayId,
                    osType,
                    versionNumber,
                    deviceModel,
                    deviceManufacturer,
                    sdkVersion
            )
        }
    }

    /**
     * trackId stays empty when there is no tour service or it has no active remote track.
     * Fallbacks and the notification update happen in createHttpCallback.
     */
    private fun notifyHttpNotifier(locationData: LocationData) {
        logger.debug("Call http notifier!")
        var trackId = ""
        if (TourRecordService.getInstance() != null) {
            trackId =
                    TourRecordService.getInstance()!!.activeRemoteTrackId() ?: ""
        }
        val notifierAlert = NotifierFactory.create(
                trackId,
                this.createHttpCallback(locationData)
        )
        notifierAlert.alert(
                reason,
                locationData,
                this,
                phoneNumber,
                gatewayId,
                osType,
                versionNumber,
                deviceModel,
                deviceManufacturer,
                sdkVersion
        )
    }

    /**
     * The local phoneNumber, taken from remote config, shadows the field, so this.phoneNumber is
     * the device's own number sent as sender data.
     */
    private fun createCallNotifier(locationData: LocationData) {
        logger.info("Create call notifier.")
        val phoneNumber = remoteConfigService.getString("call_notifier_number")
        PhoneNotifierFactory.create(
                phoneNumber,
                createNotifierResultCallback(EmergencyAlertData.Notifier.CALL)
        ).alert(
                reason,
                locationData,
                AnalyticsApp.instance.applicationContext,
                this.phoneNumber,
                gatewayId,
                osType,
                versionNumber,
                deviceModel,
                deviceManufacturer,
                sdkVersion
        )
    }

    /**
     * Same pattern as createCallNotifier, using the SMS number from remote config; success
     * switches the notification to finished.
     */
    private fun createSmsNotifier(locationData: LocationData) {
        val phoneNumber = remoteConfigService.getString("sms_notifier_number")
        SmsNotifierFactory.create(
                phoneNumber,
                createNotifierResultCallback(EmergencyAlertData.Notifier.SMS)
        ).alert(
                reason,
                locationData,
                AnalyticsApp.instance.applicationContext,
                this.phoneNumber,
                gatewayId,
                osType,
                versionNumber,
                deviceModel,
                deviceManufacturer,
                sdkVersion
        )
    }

    /**
     * Replaces the activity's container with the finished screen and adds it to the back stack; if
     * the activity is gone by now, the null-safe chain skips every step.
     */
    private fun showAlertFinishedFragment() {
        val arguments = Bundle()
        arguments.putString("reason", reason)
        val alertFinishedFragment: Fragment = AlertFinishedFragment()
        alertFinishedFragment.arguments = arguments

        val fragmentTransaction: FragmentTransaction? =
                EmergencyActivity.getInstance()?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, alertFinishedFragment)
        fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * Only opens the screen while the app is in the foreground; in the background the full-screen
     * notification set in onStartCommand takes its place.
     */
    private fun startEmergencyActivity() {
        if (AnalyticsApp.inBackground) {
            logger.info("App is in background. Don't try to start EmergencyActivity. Heads Up notification with Fullscreen Intent is used instead!")
            return
        }
        startActivity(createEmergencyActivityIntent())
    }

    /**
     * The update receiver reads the remaining milliseconds from an extra of the update action; the
     * finish action carries no data.
     */
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                finishReceiver,
                IntentFilter("at.dalvinix.fragments.finish_countdown")
        )
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                updateReceiver,
                IntentFilter("at.dalvinix.fragments.update_countdown")
        )
    }

    /**
     * Asks GPS and network for fixes with zero minimum time and distance, so every fix reaches
     * onLocationChanged; both permissions are required. Updates continue until onDestroy removes
     * them.
     */
    private fun requestLocationUpdates() {
        logger.warn("No extra with location data found! Start searching new location.")
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0f,
                    this
            )
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0,
                    0f,
                    this
            )
        } else {
            logger.warn("Can't request location update for emergency! User hasn't granted location permissions. Continue without location.")
        }
    }

    /**
     * Order matters: the announcement plays first, the gateway is notified with lastLocation as it
     * is at this moment, and only then does finishAlarm stop sound and vibration. The service
     * itself keeps running.
     */
    private val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
                context: Context,
                intent: Intent
        ) {
            logger.info("Received broadcast to finish countdown!")
            alarmSoundManager.announceEmergencySending()
            notifyEmergencyGateway()
            finishAlarm()
        }
    }
    /**
     * The remaining time is converted to whole seconds by integer division: 9500 ms shows as 9.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
                context: Context,
                intent: Intent
        ) {
            logger.info("Received broadcast to update countdown!")
            val timeRemaining = intent.getLongExtra(
                    "at.dalvinix.fragments.countdown.millis_until_finished",
                    0
            )
            alarmSoundManager.announceCountdown(timeRemaining)
            alarmNotificationManager.updateCountdownNotification(
                    22345678,
                    timeRemaining / 1000
            )
        }
    }

    /**
     * The countdown length comes from config in seconds with a fixed one-second tick: a value of
     * 30 gives 30000 ms and about thirty update broadcasts.
     */
    private fun createCountDownTimer() {
        val time = emergencyConfigService.countdownTime
        val milli = time * 1000L
        val alarmCountdownStep = 1000 * 1L
        alarmCountDownTimer = CountdownBroadcastTimer(
                this,
                milli.toLong(),
                alarmCountdownStep.toLong()
        )
    }

    /**
     * Resets the shared cancelled flag for this new countdown.
     */
    private fun startCountDown() {
        alarmCountDownTimer.start()
        countdownCancelled = false
    }

    private fun stopAlarmSound() {
        alarmSoundManager.stopAlarmSound()
    }

    private fun cancelCountDown() {
        alarmCountDownTimer.cancel()
        countdownCancelled = true
    }

    private fun stopVibration() {
        alarmVibrator.stopVibration()
    }

    /**
     * Sent only from onDestroy, so listeners learn the service has ended.
     */
    private fun sendStoppedBroadcast() {
        logger.debug("Sending AlarmService stopped broadcast.")
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("at.dalvinix.AlarmService.stopped"))
    }

    /**
     * Sent from finishAlarm once the emergency has been dispatched and sound, vibration and
     * countdown have stopped.
     */
    private fun sendCountdownFinishedBroadcast() {
        logger.debug("Sending Countdown finished broadcast.")
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("at.dalvinix.AlarmService.countdown.finished"))
    }

    private fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                finishReceiver
        )
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                updateReceiver
        )
    }

    /**
     * The accuracy of 1.0 m means onLocationChanged would only replace this fix with a sharper
     * one; no updates are requested on this path anyway.
     */
    private fun useExtraLocation() {
        logger.info("Found extra with location data.")
        lastLocation = Location("CrashAnalyzer")
        lastLocation!!.latitude = latitude
        lastLocation!!.longitude = longitude
        lastLocation!!.accuracy = 1.0f
    }

    private fun loadEmergencyGatewayId() {
        gatewayId = userService.emergencyGatewayId ?: ""
        if (gatewayId.isEmpty()) {
            logger.warn("No emergency gateway id found on device!")
            gatewayId = ""
        }
    }

    private fun cancelAlarmNotification() {
        alarmNotificationManager.updateFinishedNotification(
                22345678
        )
    }

    /**
     * Either coordinate being exactly 0.0 counts as missing: latitude 0.0 with longitude 15.0
     * still starts a location search.
     */
    private fun ensureLocation() {
        if (longitude == 0.0 || latitude == 0.0) {
            requestLocationUpdates()
        } else {
            useExtraLocation()
        }
    }

    /**
     * Ends the audible alarm and shows the finished screen, opening EmergencyActivity if none is
     * running. The service itself is not stopped; that needs stopAlarm or abortAlarm.
     */
    private fun finishAlarm() {
        stopAlarmSound()
        stopVibration()
        cancelCountDown()
        sendCountdownFinishedBroadcast()
        if (EmergencyActivity.getInstance() != null) {
            logger.info("Found emergency activity -> Set AlertFinishedFragment.")
            showAlertFinishedFragment()
        } else {
            logger.warn("No Emergency activity was running. Can't show alertFinishedFragment.")
            startActivity(createEmergencyActivityIntent())
        }
    }

    /**
     * The alreadyCreated extra lets EmergencyActivity tell a fresh alarm from a reopened one.
     */
    private fun createEmergencyActivityIntent(): Intent {
        val emergencyActivityIntent =
                Intent(this, EmergencyActivity::class.java)
        emergencyActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emergencyActivityIntent.putExtra("alreadyCreated", alreadyCreated)
        return emergencyActivityIntent
    }

    /**
     * Listener for the abort notice. It logs the HTTP result and, on failure, sends the abort by
     * SMS and, for premium users, by call. When no TourRecordService exists, it returns early and
     * no fallback is sent.
     */
    private fun createReasonCallback(
            reason: AbortReason,
            locationData: LocationData
    ): NotifierListener {
        return NotifierListener { notifierAction, success, reason1 ->
            if (TourRecordService.getInstance() == null) {
                return@NotifierListener
            }
            TourRecordService.getInstance()!!.logEmergencyAlert(
                    EmergencyAlertData.Notifier.HTTP,
                    notifierAction,
                    success,
                    reason1
            )
            if (!success) {
                logger.info("HTTPNotifier was not successful! Use fallback notifier.")
                SmsNotifierFactory.create(
                        remoteConfigService.getString("sms_notifier_number"),
                        createNotifierResultCallback(EmergencyAlertData.Notifier.SMS)
                ).abort(
                        reason.reasonName,
                        locationData, AnalyticsApp.instance.applicationContext,
                        phoneNumber,
                        gatewayId
                )
                if (userService.hasPremium()) {
                    logger.info("Create call notifier.")
                    PhoneNotifierFactory.create(
                            remoteConfigService.getString("call_notifier_number"),
                            createNotifierResultCallback(EmergencyAlertData.Notifier.CALL)
                    ).abort(
                            reason.reasonName,
                            locationData,
                            AnalyticsApp.instance.applicationContext,
                            phoneNumber,
                            gatewayId
                    )
                }
            }
        }
    }

    /**
     * Logs the HTTP alert result. On failure it falls back to SMS and, for premium users, a call;
     * on success it marks the notification finished. With no TourRecordService it returns before
     * any of this.
     */
    private fun createHttpCallback(locationData: LocationData): NotifierListener {
        return NotifierListener { notifierAction, success, reason ->
            if (TourRecordService.getInstance() == null) {
                return@NotifierListener
            }
            TourRecordService.getInstance()!!.logEmergencyAlert(
                    EmergencyAlertData.Notifier.HTTP,
                    notifierAction,
                    success,
                    reason
            )
            if (!success) {
                logger.info("HTTPNotifier was not successful! Use fallback notifier.")
                createSmsNotifier(locationData)
                if (userService.hasPremium()) {
                    createCallNotifier(locationData)
                }
            } else {
                cancelAlarmNotification()
            }
        }
    }

    /**
     * The timestamp is milliseconds times 10^6, that is nanoseconds: 1000 ms becomes 1000000000.
     * Without a fix, zeros are sent for position, speed and accuracy.
     */
    private fun createLocationData(): LocationData {
        var locationData: LocationData? = null
        if (lastLocation != null) {
            locationData = LocationData(
                    System.currentTimeMillis() * 1000 * 1000.toLong(),
                    lastLocation!!.longitude,
                    lastLocation!!.latitude,
                    lastLocation!!.speed,
                    lastLocation!!.accuracy
            )
        }
        if (locationData == null) {
            locationData =
                    LocationData(System.currentTimeMillis() * 1000 * 1000, 0.0, 0.0, 0f, 0f)
        }
        return locationData
    }

    /**
     * Shared by the SMS and call notifiers: it logs under the given notifier type, and any success
     * switches the notification to its finished state.
     */
    private fun createNotifierResultCallback(notifierType: EmergencyAlertData.Notifier): NotifierListener {
        return NotifierListener { notifierAction, success, reason ->
            if (TourRecordService.getInstance() == null) {
                return@NotifierListener
            }
            TourRecordService.getInstance()!!.logEmergencyAlert(
                    notifierType,
                    notifierAction,
                    success,
                    reason
            )
            if (success) {
                cancelAlarmNotification()
            }
        }
    }

    /**
     * Sends an abort notice with the given reason and then stops the service, which runs the
     * cleanup in onDestroy. If anything throws, the error is logged and stopSelf is skipped, so
     * the alarm keeps running.
     */
    fun abortAlarm(reason: AbortReason) {
        try {
            val locationData = createLocationData()
            NotifierFactory.create(null, createReasonCallback(reason, locationData))
                    .abort(
                            reason.reasonName,
                            createLocationData(),
                            this@AlarmServiceV2,
                            phoneNumber,
                            gatewayId
                    )
            stopSelf()
        } catch (ex: Exception) {
            logger.error("Error on abort alarm!", ex)
        }
    }

    /**
     * Announces the stop, then stopSelf leads to onDestroy, which silences sound and vibration and
     * cancels the countdown.
     */
    fun stopAlarm() {
        alarmSoundManager.announceAlarmStop()
        stopSelf()
    }

    /**
     * Reads the SIM's line number only with READ_PHONE_STATE; any exception is logged. An empty
     * result falls back to the lastNumber value in the NumberValidation preferences opened in
     * onCreate.
     */
    private fun loadPhoneNumber() {
        try {
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
            ) {
                val mgr =
                        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                phoneNumber = mgr.line1Number
            }
        } catch (ex: Exception) {
            logger.error("Failed to read phone number from telephony manager!", ex)
        }
        if (phoneNumber.isEmpty()) {
            phoneNumber = sharedPreferences?.getString("lastNumber", "") ?: ""
        }
    }
}
