/*
 * Backs a notification-settings screen: it loads a NotificationSettingsModel from the settings use
 * case, lets the view pick one notification category by its displayed string, and exposes mail and
 * push switches for that category. Writes to mailSwitchState or pushSwitchState reach
 * forever-observed mediators. Their handlers combine the new switch value with the category's
 * current medium and write the result back into the loaded model in place. pushEnabled and
 * mailEnabled come from the model's separate *Medium properties and recompute only when
 * settingsModel itself emits. Callers pick the category with setCurrentSetting before
 * loadSettings, because loading reads that category to set the switches, and syncSettings then
 * saves locally and starts an upload whose outcome is only logged.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import auth.AuthenticationService
import app.auth.NotificationSettingService as NotificationSettingsUseCase
import app.ui.ResourceProvider

import at.dalvinix.R
import at.dalvinix.dal.sync.NotificationSettingsSyncService
import at.dalvinix.dal.sync.RecordSyncState
import at.dalvinix.model.BaseModel
import at.dalvinix.model.NotificationMedium
import at.dalvinix.model.NotificationSettingsModel

import com.google.android.gms.tasks.Task

import permission.PermissionState

import app.livedata.SingleLiveEvent

import java.util.HashMap

import javax.inject.Inject

import org.slf4j.LoggerFactory

class NotificationSettingsViewModel @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val notificationSettingsService: NotificationSettingsUseCase,
    private val notificationSettingSyncService: NotificationSettingsSyncService
) : PermissionViewModel() {
    private val logger = LoggerFactory.getLogger(NotificationSettingsViewModel::class.java)

    /**
     * Starts empty, and nothing in this class adds entries.
     */
    override val permissionStatuses = HashMap<Int, HashMap<String, PermissionState>>()

    /**
     * Displayed name of the category being edited. The medium getters and setSelectedMedium
     * compare it with resource strings, so a value matching none of them reads as NONE and cannot
     * be written.
     */
    private var selectedSetting = MutableLiveData<String>()
    /**
     * The switch handlers mutate this object in place instead of posting a new one, so switch
     * changes do not re-notify observers of settingsModel or of the mapped pushEnabled and
     * mailEnabled.
     */
    private val settingsModel = MutableLiveData<NotificationSettingsModel>()
    
    /**
     * Whether the register hint shows (the user is anonymous). Read once, on first access; later
     * changes of the account are not reflected here.
     */
    val initialMediumState by lazy {
        MutableLiveData<Boolean>().apply {
            value = authenticationService.isAnonymous
        }
    }
    /**
     * Fired by onRegisterClicked so the view can react to a registration request.
     */
    val registerEvent = SingleLiveEvent<Unit>()

    /**
     * mailEnabled and pushEnabled are read-only maps of settingsModel. The two switch states are
     * written by the view and by loadSettings, and the mediators set up in init handle each new
     * value.
     */
    val mailEnabled: LiveData<Boolean>
    val mailSwitchState: MutableLiveData<Boolean>
    val pushEnabled: LiveData<Boolean>
    val pushSwitchState: MutableLiveData<Boolean>

    /**
     * Merges the mail switch into the category's medium and keeps the push part. For example,
     * switching mail on over PUSH gives MAIL_PUSH, and switching it off over MAIL_PUSH gives PUSH;
     * any unlisted medium is treated like NONE.
     */
    private fun onMailSwitchChanged(mediator: MediatorLiveData<Boolean>, viewModel: NotificationSettingsViewModel, value: Boolean?) {
        // The mediator keeps the last handled value, so a repeated value is ignored. Its starting
        // value is null, so the first non-null value is always handled.
        if (mediator.value != value) {
            mediator.value = value
            logger.debug("Change mail setting to $value")
            val currentSetting = viewModel.selectedSettingMedium
            // The switch state must be non-null here; the !! throws on null.
            if (value!!) {
                when (currentSetting) {
                    NotificationMedium.NONE -> viewModel.setSelectedMedium(NotificationMedium.MAIL)
                    NotificationMedium.PUSH -> viewModel.setSelectedMedium(NotificationMedium.MAIL_PUSH)
                    NotificationMedium.MAIL_PUSH -> viewModel.setSelectedMedium(NotificationMedium.MAIL_PUSH)
                    else -> viewModel.setSelectedMedium(NotificationMedium.MAIL)
                }
            } else {
                when (currentSetting) {
                    NotificationMedium.MAIL -> viewModel.setSelectedMedium(NotificationMedium.NONE)
                    NotificationMedium.PUSH -> viewModel.setSelectedMedium(NotificationMedium.PUSH)
                    NotificationMedium.MAIL_PUSH -> viewModel.setSelectedMedium(NotificationMedium.PUSH)
                    else -> viewModel.setSelectedMedium(NotificationMedium.NONE)
                }
            }
        }
    }
    /**
     * Counterpart of onMailSwitchChanged for push, but without logging. Turning push off over
     * MAIL_PUSH leaves MAIL, and turning it off over PUSH leaves NONE.
     */
    private fun onPushSwitchChanged(mediator: MediatorLiveData<Boolean>, viewModel: NotificationSettingsViewModel, value: Boolean?) {
        if (mediator.value != value) {
            mediator.value = value
            val currentSetting = viewModel.selectedSettingMedium
            if (value!!) {
                when (currentSetting) {
                    NotificationMedium.NONE -> viewModel.setSelectedMedium(NotificationMedium.PUSH)
                    NotificationMedium.MAIL -> viewModel.setSelectedMedium(NotificationMedium.MAIL_PUSH)
                    NotificationMedium.MAIL_PUSH -> viewModel.setSelectedMedium(NotificationMedium.MAIL_PUSH)
                    else -> viewModel.setSelectedMedium(NotificationMedium.PUSH)
                }
            } else {
                when (currentSetting) {
                    NotificationMedium.MAIL -> viewModel.setSelectedMedium(NotificationMedium.MAIL)
                    NotificationMedium.MAIL_PUSH -> viewModel.setSelectedMedium(NotificationMedium.MAIL)
                    NotificationMedium.PUSH -> viewModel.setSelectedMedium(NotificationMedium.NONE)
                    else -> viewModel.setSelectedMedium(NotificationMedium.NONE)
                }
            }
        }
    }

    companion object

    /**
     * The model is set first because both switch states are computed from it and from
     * selectedSetting. Writing the switch states then runs the handlers, which write back the same
     * medium, e.g. for MAIL, push false keeps MAIL and mail true keeps MAIL.
     */
    fun loadSettings() {
        settingsModel.value = notificationSettingsService.settings
        pushSwitchState.value = isPushEnabledForSetting
        mailSwitchState.value = isMailEnabledForSetting
    }

    /**
     * Runs after either outcome; like the success and failure listeners, it only logs.
     */
    private fun onSyncCompleted(viewModel: NotificationSettingsViewModel, task: Task<Unit>) {
        viewModel.logger.debug("Sync notification settings to server completed.")
    }

    private fun onSyncSucceeded(viewModel: NotificationSettingsViewModel, v: Unit) {
        viewModel.logger.debug("Sync notification settings to server succeeded.")
    }

    private fun onSyncFailed(viewModel: NotificationSettingsViewModel, ex: Exception) {
        viewModel.logger.error("Error on sync notification settings to server! ", ex)
    }

    fun onRegisterClicked() {
        logger.debug("User wants to register a new account.")
        registerEvent.value = Unit
    }

    // Returns true unless the saved settings are unchanged (also when there is nothing to save).
    fun syncSettings(): Boolean {
        val savedSetting: BaseModel?

        val model = settingsModel.value
        if (model == null) {
            savedSetting = null
        } else {
            // The model is saved locally first, and the returned record is what gets uploaded. The
            // return value below is computed without waiting for the upload, so it reflects only
            // the local save.
            savedSetting = notificationSettingsService.saveSettings(model)
            notificationSettingSyncService.saveToServer(savedSetting)
                .addOnCompleteListener { task -> onSyncCompleted(this, task) }
                .addOnSuccessListener { v -> onSyncSucceeded(this, v) }
                .addOnFailureListener { ex -> onSyncFailed(this, ex) }
        }
        return savedSetting?.syncState != RecordSyncState.unchanged
    }

    /**
     * Only records the category; the switches keep their old state until loadSettings runs again.
     */
    fun setCurrentSetting(setting: String) {
        selectedSetting.value = setting
    }

    /**
     * True when the category's editable medium is PUSH or MAIL_PUSH; loadSettings uses it to set
     * the push switch.
     */
    private val isPushEnabledForSetting: Boolean
        get() {
            val medium = selectedSettingMedium
            return medium == NotificationMedium.PUSH || medium == NotificationMedium.MAIL_PUSH
        }

    private val isMailEnabledForSetting: Boolean
        get() {
            val medium = selectedSettingMedium
            return medium == NotificationMedium.MAIL || medium == NotificationMedium.MAIL_PUSH
        }

    /**
     * Reads the category's *Medium property (e.g. offersAndDiscountsMedium), not the editable
     * value the switches change. A null model or an unknown category gives NONE, so every branch
     * yields a non-null value despite the nullable type.
     */
    private val selectedMedium: NotificationMedium?
        get() {
            val actualSetting = selectedSetting.value
            var model:NotificationMedium?=null;

            // Each comparison looks the resource string up again, so selectedSetting must equal
            // exactly what ResourceProvider returns for one of these ids.
            if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_offersanddiscounts)) {
                model = settingsModel.value?.offersAndDiscountsMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_newsletter)) {
                model = settingsModel.value?.newsletterMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_tripstatistic)) {
                model = settingsModel.value?.tourStatisticMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_referraldone)) {
                model = settingsModel.value?.referralDoneMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestaccepted)) {
                model = settingsModel.value?.friendRequestAcceptedMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestget)) {
                model = settingsModel.value?.friendRequestGetMedium ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_system)) {
                model = settingsModel.value?.systemNotificationMedium ?: NotificationMedium.NONE
            }
            else {
                model = NotificationMedium.NONE
            }
            return model
        }
    /**
     * Same lookup as selectedMedium, but over the editable properties that setSelectedMedium
     * writes. The switch handlers and loadSettings read it.
     */
    private val selectedSettingMedium: NotificationMedium?
        get() {
            val actualSetting = selectedSetting.value
            var medium: NotificationMedium? = null

            if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_offersanddiscounts)) {
                medium = settingsModel.value?.offersAndDiscounts ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_newsletter)) {
                medium = settingsModel.value?.newsletter ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_tripstatistic)) {
                medium = settingsModel.value?.tourStatistic ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_referraldone)) {
                medium = settingsModel.value?.referralDone ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestaccepted)) {
                medium = settingsModel.value?.friendRequestAccepted ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestget)) {
                medium = settingsModel.value?.friendRequestGet ?: NotificationMedium.NONE
            }
            else if (actualSetting == ResourceProvider.getString(R.string.notificationsettings_system)) {
                medium = settingsModel.value?.systemNotification ?: NotificationMedium.NONE
            }
            else {
                medium = NotificationMedium.NONE
            }
            return medium
        }

    /**
     * Writes in place on the current model. With no model loaded, the ?. skips the write silently,
     * and an unknown category is only logged.
     */
    private fun setSelectedMedium(medium: NotificationMedium) {
        // This local shadows the LiveData field, so the comparisons below use its string value.
        val selectedSetting = selectedSetting.value
        if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_offersanddiscounts)) {
            settingsModel.value?.offersAndDiscounts = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_newsletter)) {
            settingsModel.value?.newsletter = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_tripstatistic)) {
            settingsModel.value?.tourStatistic = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_referraldone)) {
            settingsModel.value?.referralDone = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestaccepted)) {
            settingsModel.value?.friendRequestAccepted = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_friendrequestget)) {
            settingsModel.value?.friendRequestGet = medium
        }
        else if (selectedSetting == ResourceProvider.getString(R.string.notificationsettings_system)) {
            settingsModel.value?.systemNotification = medium
        }
        else {
            logger.info("Can't set notification setting for ${selectedSetting}")
        }
    }

    init {
        // map computes only while pushEnabled has an active observer and only on settingsModel
        // emissions. The lambda ignores its argument and reads selectedMedium, which uses
        // settingsModel.value together with whatever selectedSetting holds at that moment.
        pushEnabled = settingsModel.map { model ->
            val currentPossibleSetting = selectedMedium
            currentPossibleSetting == NotificationMedium.PUSH || currentPossibleSetting == NotificationMedium.MAIL_PUSH
        }
        pushSwitchState = MutableLiveData()
        // A MediatorLiveData forwards source changes only while it is active. observeForever with
        // an empty observer keeps it active without a lifecycle owner, so every pushSwitchState
        // write reaches onPushSwitchChanged, and the mediator's own value serves as that handler's
        // last-handled value.
        MediatorLiveData<Boolean>().apply {
            addSource(pushSwitchState) { value -> onPushSwitchChanged(this, this@NotificationSettingsViewModel, value) }
        }.observeForever { }

        mailEnabled = settingsModel.map { model ->
            val currentPossibleSetting = selectedMedium
            currentPossibleSetting == NotificationMedium.MAIL || currentPossibleSetting == NotificationMedium.MAIL_PUSH
        }
        mailSwitchState = MutableLiveData()
        // Same wiring as for push, so every mailSwitchState write reaches onMailSwitchChanged.
        MediatorLiveData<Boolean>().apply {
            addSource(mailSwitchState) { value -> onMailSwitchChanged(this, this@NotificationSettingsViewModel, value) }
        }.observeForever { }
    }
}
