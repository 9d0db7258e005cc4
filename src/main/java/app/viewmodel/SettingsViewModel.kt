/*
 * Backs the settings screen by reading and writing each preference through AppSettingsManager,
 * UserProfileService, EmergencyConfigService and TourService, and it logs analytics for some
 * toggles. The user and emergency configuration are cached when the view model is built, edited in
 * place, then saved back. Countdown changes are saved after a delay by a coroutine job, and each
 * newer change cancels the job still waiting. updateManufacturers runs a sync and reports its
 * progress and result through manufacturerUpdating and elapsedTime.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.navigation.SettingsDirections
import app.service.AppSettingsManager
import app.service.EmergencyConfigService
import app.service.TourService
import app.service.UserProfileService
import at.dalvinix.dal.sync.BikeManufacturerSyncService
import at.dalvinix.model.EmergencyConfigModel
import at.dalvinix.model.UserModel
import at.dalvinix.services.TourRecordService
import analytics.AnalyticsEvents
import permission.PermissionState
import ch.qos.logback.classic.Level
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import javax.inject.Inject
import org.slf4j.LoggerFactory

class SettingsViewModel @Inject constructor(
    val applicationService: AppSettingsManager,
    private val userService: UserProfileService,
    val emergencyConfigService: EmergencyConfigService,
    val tourService: TourService,
    private val bikeManufacturerSyncService: BikeManufacturerSyncService
) : BaseViewModel() {

    private val logger = LoggerFactory.getLogger(SettingsViewModel::class.java)
    private lateinit var mUser: UserModel
    private lateinit var mEmergencyConfig: EmergencyConfigModel
    private var alarmCountdownJob: Job? = null
    private var autoPauseCountdownJob: Job? = null

    /**
     * This starts empty, so areAllPermissionsGranted answers true for any code, and
     * putPermissionStatus throws until an inner map is added for that code.
     */
    override val permissionStatuses: HashMap<Int, HashMap<String, PermissionState>> = HashMap()

    /**
     * Holds the value of getLastBikeResourcesRefresh. It is set at construction and again after
     * each successful manufacturer sync.
     */
    val elapsedTime: MutableLiveData<Long> = MutableLiveData()
    val manufacturerUpdating: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * The lateinit caches must be filled here, because the alarm countdown and metric unit setters
     * read them and would throw if they were not set.
     */
    init {

        loadUser()
        loadEmergencyConfig()
        elapsedTime.setValue(applicationService.getLastBikeResourcesRefresh())
    }

    private fun loadEmergencyConfig() {
        mEmergencyConfig = emergencyConfigService.emergencyConfig
    }

    private fun loadUser() {
        mUser = userService.user
    }

    fun getAlarmCountdownTime(): Int {

        // Reads the service rather than the cached mEmergencyConfig that setAlarmCountdownTime
        // edits.
        logger.debug("getAlarmCountdownTime: " + emergencyConfigService.countdownTime)
        return emergencyConfigService.countdownTime
    }

    fun getAutoPauseCountdownTime(): Int {
        return tourService.autoPauseTime
    }

    fun isAutoPauseActive(): Boolean {
        return applicationService.isAutoPauseEnabled
    }

    fun isLiveLogging(): Boolean {
        return applicationService.isLiveLoggingActive()
    }

    fun isMetric(): Boolean {
        return userService.isMetricUnits
    }

    val isVoiceOutputEnabled: Boolean
        get() = applicationService.isTtsEnabled

    val isScreenSleepEnabled: Boolean
        get() = applicationService.isSleepActive

    val isLogDataEnabled: Boolean
        get() = applicationService.isDologDataEnabled

    fun openNotificationSettings() {
        logger.info("User wants to open notification settings screen.")
        super.throttledNavigationEvents
            .setValue(SettingsDirections.actions.toNotificationSettings())
    }

    fun setAlarmCountdownTime(value: Int) {
        // The cached config changes at once, but the service only sees the value when the delayed
        // job saves it. For example, 30, 45 and then 60 within 500 ms cancels two jobs and saves
        // 60 once, after which the saved result replaces the cache.
        if (mEmergencyConfig.countdownTime != value) {
            logger.debug("setAlarmCountdownTime: $value")
            mEmergencyConfig.countdownTime = value
            if (alarmCountdownJob != null) {
                alarmCountdownJob!!.cancel()
            }
            // Saving is delayed; a newer value cancels the pending save
            alarmCountdownJob = GlobalScope.launch {
                delay(500)
                logger.info("save alarmCountdownTime " + mEmergencyConfig.countdownTime)
                mEmergencyConfig = emergencyConfigService.save(mEmergencyConfig)
            }
        }
    }

    fun setAutoPauseCountdownTime(value: Int) {
        // The check reads the stored time, which changes only when a job finishes, and each job
        // writes the value it captured. For example, with 5 stored, calls with 7 and then 9 in
        // quick succession store just 9.
        if (tourService.autoPauseTime != value) {
            logger.debug("setAutoPauseCountdownTime: $value")
            if (autoPauseCountdownJob != null) {
                autoPauseCountdownJob!!.cancel()
            }
            // Saving is delayed; a newer value cancels the pending save
            autoPauseCountdownJob = GlobalScope.launch {
                delay(500)
                tourService.autoPauseTime = value
            }
        }
    }

    fun setAutoPauseActive(value: Boolean) {
        if (applicationService.isAutoPauseEnabled != value) {
            logger.info("setIsAutoPauseActive: $value")
            applicationService.setAutoPause(value)
            // Also applies the new setting to a running tour recorder, if an instance exists.
            if (TourRecordService.getInstance() != null) {
                TourRecordService.getInstance()?.setAlarmsEnabled(value)
            }
        }
    }

    fun setLiveLogging(value: Boolean) {
        if (applicationService.isLiveLoggingActive() != value) {
            logger.info("setIsLiveLogging: $value")
            if (value) {
                applicationService.setLiveLoggingLevel(Level.DEBUG)
            } else {
                applicationService.deactivateLiveLogging()
            }
        }
    }

    fun setMetricUnits(value: Boolean) {
        if (mUser.isMetricUnits != value) {
            logger.debug("setIsMetric: $value")
            mUser.isMetricUnits = value
            // Keeps the object returned by save as the new cache for later comparisons.
            mUser = userService.save(mUser)
        }
    }

    fun setVoiceOutputEnabled(value: Boolean) {
        // Writes the setting and logs an event on every call, with no check for an unchanged
        // value.
        applicationService.setTts(value)
        if (value) {
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.speechOutputActivated, null)
        } else {
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.speechOutputDeactivated, null)
        }
    }

    fun setScreenSleepEnabled(value: Boolean) {
        applicationService.setSleep(value)
        // Sleep enabled means keep-screen-on is off, so each event is named for the opposite of
        // the value passed in.
        if (value) {
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.keepScreenOnDeactivated, null)
        } else {
            firebaseAnalyticsTracker.logEventWithBundle(AnalyticsEvents.keepScreenOnActivated, null)
        }
    }

    fun setLogDataEnabled(value: Boolean) {
        applicationService.setDologDataEnabled(value)
    }

    fun updateManufacturers() {
        manufacturerUpdating.setValue(true)
        // The complete listener resets manufacturerUpdating whether the sync succeeded or failed,
        // and only success refreshes elapsedTime.
        bikeManufacturerSyncService.syncBikeManufacturers()
            .addOnSuccessListener { v: Void? ->
                logger.debug("Update manufacturer succeeded.")
                elapsedTime.setValue(applicationService.getLastBikeResourcesRefresh())
            }
            .addOnFailureListener { exception: Exception ->
                logger.warn(
                    "Update manufacturer failed!",
                    exception
                )
            }
            .addOnCompleteListener {
                logger.debug("Update manufacturer completed.")
                manufacturerUpdating.setValue(false)
            }
    }
}
