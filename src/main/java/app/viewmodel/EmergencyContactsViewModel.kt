/*
 * Holds an editable emergency configuration (contacts and the emergency call alert) in LiveData
 * for a screen, and applies premium and permission rules whenever something is switched on. The
 * configuration model is changed in place and then reassigned to its own LiveData, so observers
 * and the derived contact list recompute. A refused activation has a side effect: either a
 * permission request code is posted to intEvents, or the premium screen is opened. The config is
 * null until reloadConfig loads it, and until then every edit does nothing. syncToServer saves
 * locally, uploads to the server and, on failure, offers a limited number of retries through a
 * snackbar.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.RemoteConfigService
import app.navigation.EmergencyContactDirections
import app.network.ResourceText
import permission.PermissionState
import app.service.AppSettingsManager
import app.service.EmergencyConfigService
import app.service.UserProfileService
import config.ViewTypes
import app.livedata.SingleLiveEvent
import at.dalvinix.R
import at.dalvinix.dal.sync.EmergencyConfigSyncService
import at.dalvinix.dal.sync.RecordSyncState
import at.dalvinix.model.EmergencyConfigModel
import at.dalvinix.model.EmergencyContactModel
import com.google.android.gms.tasks.Task
import java.util.Locale
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EmergencyContactsViewModel @Inject constructor(
    applicationService: AppSettingsManager,
    private val userService: UserProfileService,
    val emergencyConfigService: EmergencyConfigService,
    val emergencyConfigSyncService: EmergencyConfigSyncService,
    private val remoteConfigService: RemoteConfigService
) : BaseViewModel() {

    private val logger: Logger = LoggerFactory.getLogger(EmergencyContactsViewModel::class.java)

    private val emergencyConfigLiveData: MutableLiveData<EmergencyConfigModel?> = MutableLiveData()
    private val premiumStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A null config gives an empty list. Otherwise the list holds every contact plus one trailing
     * empty entry, and it is rebuilt each time the config value is reassigned.
     */
    private val contactListLiveData: LiveData<List<EmergencyContactData>> = emergencyConfigLiveData.map { if (it == null) emptyList() else buildContactList(it) }
    /**
     * Returned by the permissionStatuses override below, so these ViewTypes permission groups are
     * what the base class sees for this screen.
     */
    private val requiredPermissionMap = hashMapOf(ViewTypes.emergencyContactPermissions(), ViewTypes.addNewContactPermissions(), ViewTypes.emergencyCenterPermissions())

    /**
     * Display copy of a contact that could not be activated. It starts as the id -1 placeholder
     * and is only ever replaced in this class, never cleared.
     */
    var pendingContact = createEmptyContactData()
        private set
    /**
     * Read by showSyncFailedAlert. It goes up by one per retry click, and it is reset to 0 by
     * reloadConfig or once the retries run out.
     */
    private var retryCount = 0

    /**
     * Set to true whenever setEmergencyCenterActive leaves the center off, including a plain
     * switch-off. Nothing in this class sets it back to false.
     */
    @Suppress("PropertyName")
    var isEmergencyCenterDisabled: Boolean = false
        private set

    // Events
    val addContactEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    // Click listeners
    private val retryClickListener = View.OnClickListener { onRetryClicked(it) }

    val emergencyConfig : LiveData<EmergencyConfigModel?>
        get() = emergencyConfigLiveData

    val contactList : LiveData<List<EmergencyContactData>>
        get() = contactListLiveData

    val premiumState : LiveData<Boolean>
        get() = premiumStateLiveData

    /**
     * Rejects a number that is already in the list, then decides whether the new contact starts
     * active. Only the first contact, or any contact of a premium user, can start active. Example:
     * a free user with two contacts adds a third, the when branch is skipped, and the contact is
     * added inactive with no permission prompt. If the config is null, the contact is dropped.
     */
    fun addContact(contact: EmergencyContactModel) {
        val contactsWithSameNumber = emergencyConfigLiveData.value?.contacts?.filter { it.number == contact.number }

        // Don't add a contact whose number is already in the list
        if ((contactsWithSameNumber?.size ?: 0) > 0) {
            logger.info("There is already a contact with the same number! Don't add this contact to the list.")
            return
        }

        // Set contact active
        when {
            // First contact or user has premium....
            emergencyConfigLiveData.value?.contacts?.isEmpty() == true || premiumState.value == true -> {

                // Create a flag to indicate whether to activate the contact
                val activateContact = (premiumState.value == true && hasAllPermissions()) || (hasSmsPermission())

                // SMS permission alone is enough here. A premium user with SMS but no call
                // permission still gets an active contact, but the call check has already posted
                // its request code by then.
                if (activateContact) {
                    // ... can be active
                    logger.debug("New contact can be active because user is premium or it's his first contact.")
                    contact.setIsActive(true)
                }
                else {
                    logger.info("Don't activate new contact because of missing permissions!")
                    // Only the display copy is remembered. The model itself is still added below,
                    // as inactive.
                    pendingContact = toContactData(contact)
                }
            }
        }

        // Add a new contact to the list
        emergencyConfigLiveData.value?.addContact(contact)

        // Notify observers about the changed contact list
        emergencyConfigLiveData.value = emergencyConfigLiveData.value
    }

    /**
     * Looks up the live model by number, because EmergencyContactData is a separate copy and
     * changing it would not touch the config. Switching off always succeeds. Switching on needs
     * premium; otherwise the premium screen opens and the flag stays false.
     */
    fun setAutoLiveTracking(contact: EmergencyContactData, value: Boolean) {

        // Get current contact from list
        val currentContact = findContactByNumber(contact.number)

        if (currentContact == null) {
            logger.warn("Emergency contact not found! Can't change auto live tracking state for it.")
            return
        }

        // Return if state not changed
        if (currentContact.autoLiveTrackingActive == value)
            return

        if (value && canActivateAutoLiveTracking()) {

            // Activate auto live tracking for contact
            currentContact.autoLiveTrackingActive = value
        }
        else {
            logger.debug("Set auto live tracking for contact inactive!")
            currentContact.autoLiveTrackingActive = false
        }

        // Notify observers about the changes
        emergencyConfigLiveData.value = emergencyConfigLiveData.value
    }

    /**
     * The early return skips unchanged states. So reaching the check with value true means this
     * contact is currently inactive, and the free-tier count in canActivateEmergencyContact covers
     * only the other contacts.
     */
    fun setContactActive(contact: EmergencyContactData, value: Boolean) {

        // Get current contact from list
        val currentContact = findContactByNumber(contact.number)

        if (currentContact == null) {
            logger.warn("Emergency contact not found! Can't change active state for it.")
            return
        }

        // Return if state not changed
        if (currentContact.getIsActive() == value)
            return

        if (value && canActivateEmergencyContact()) {

            // Activate contact
            currentContact.setIsActive(value)
        }
        else {
            logger.debug("Set contact inactive!")
            currentContact.setIsActive(false)
            // Every path that ends inactive records the passed contact as pendingContact,
            // including a deliberate switch-off.
            pendingContact = contact
        }

        // Notify observers about the changes
        emergencyConfigLiveData.value = emergencyConfigLiveData.value
    }

    fun addContactClicked() {
        logger.debug("User wants to add new emergency contact.")
        requestNewContact()
    }

    fun setEmergencyCenterState(state: Boolean) {
        logger.debug("User wants to ${if (state) "activate" else "deactivate"} emergency center!")
        setEmergencyCenterActive(state)
    }

    fun syncEmergencyConfig() {
        logger.debug("User wants to synchronize emergency config!")
        syncToServer()
    }

    /**
     * The index refers to the config's contact list. The UI list has the same order plus the
     * trailing empty entry, so indexes match for every entry except that last one.
     */
    fun removeContact(index: Int) {
        emergencyConfigLiveData.value?.removeContact(index)
        emergencyConfigLiveData.value = emergencyConfigLiveData.value
    }

    /**
     * Splits a comma-separated remote config value into country codes, trims each, and turns it
     * into a country name in the default locale. For example, "AT, DE" gives "Austria, Germany" on
     * an English device.
     */
    fun emergencyCenterCountries(): String {

        // All possible country-codes of the emergency center.
        val countries = remoteConfigService.getString("emergency_center_country_info").split(",")

        // List of the display names of the countries.
        val displayNames = countries
            .map { Locale("", it.trim())}
            .map { it.displayCountry }

        return displayNames.joinToString(", ")
    }

    /**
     * Saves locally first and publishes the returned config, then starts the server upload. The
     * listeners run later, so the returned flag reflects only the local save: it is true when the
     * sync state afterwards is neither unchanged nor deleted.
     */
    fun syncToServer(): Boolean {

        emergencyConfigLiveData.value?.let { config ->
            emergencyConfigLiveData.value = emergencyConfigService.saveEmergencyConfig(config)
            // The upload gets the config just returned by the local save, not the object that was
            // passed in.
            emergencyConfigSyncService.saveToServer(emergencyConfigLiveData.value)
                    .addOnCompleteListener { onSyncCompleted(it) }
                    .addOnSuccessListener { onSyncSucceeded(it) }
                    .addOnFailureListener { onSyncFailed(it) }
        }
        return (emergencyConfigLiveData.value?.syncState != RecordSyncState.unchanged) &&
                (emergencyConfigLiveData.value?.syncState != RecordSyncState.deleted)
    }

    /**
     * Also runs after each successful sync. It resets the retry counter, refreshes the premium
     * flag, and then replaces the config with the one held by emergencyConfigService.
     */
    fun reloadConfig() {
        retryCount = 0
        premiumStateLiveData.value = userService.hasPremium()
        emergencyConfigLiveData.value = emergencyConfigService.emergencyConfig
    }

    /**
     * Id -1 marks a placeholder. It is used for the initial pendingContact and for the trailing
     * entry of the contact list.
     */
    fun createEmptyContactData() : EmergencyContactData {
        return EmergencyContactData(-1, null, null,
            null, null, null, false, "", false)
    }

    /**
     * Only premium users with both permissions can switch the center on. A refused switch-on and a
     * switch-off both leave emergencyCallAlert false.
     */
    private fun setEmergencyCenterActive(value: Boolean) {

        if (value && canActivateEmergencyCenter())
            emergencyConfigLiveData.value?.emergencyCallAlert = value
        else {
            emergencyConfigLiveData.value?.emergencyCallAlert = false
            isEmergencyCenterDisabled = true
        }

        emergencyConfigLiveData.value = emergencyConfigLiveData.value
    }

    private fun canActivateAutoLiveTracking() : Boolean {

        logger.debug("Check if auto live tracking can be activated ... ")

        return if (premiumState.value == true) {
            logger.debug("User is premium! Auto live tracking can be activated.")
            true
        }
        else {
            logger.debug("User is no premium. Don't activate activate auto live tracking.")
            navigateToPremium()
            false
        }
    }

    /**
     * Premium users need both call and SMS permission. Free users need SMS permission and no
     * contact already active. Example: a free user has A active and B inactive; switching B on
     * finds one active contact, opens the premium screen and returns false.
     */
    private fun canActivateEmergencyContact() : Boolean {

        logger.debug("Check if emergency contact can be active ... ")

        return if (premiumState.value == true) {

            if (!hasAllPermissions()) {
                logger.info("Don't activate contact due to missing permissions!")
                false
            }
            else {
                logger.debug("User is premium! Emergency contact can be active.")
                true
            }
        }
        else {
            val activeContacts = emergencyConfigLiveData.value?.contacts?.filter { it.getIsActive() == true }
            if ((activeContacts?.size ?: 0) < 1) {

                if (!hasSmsPermission()) {
                    logger.info("Don't active contact due to missing permissions!")
                    false
                }
                else {
                    logger.debug("User is no premium but has no contact active. Emergency contact can be active.")
                    true
                }
            }
            else {

                logger.debug("User is no premium and has already one contact active. Don't activate another one.")
                navigateToPremium()
                false
            }
        }
    }

    /**
     * Free users are always sent to the premium screen here, whatever their permissions.
     */
    private fun canActivateEmergencyCenter() : Boolean {

        logger.debug("Check if emergency center can be active ... ")

        return if (premiumState.value == true) {

            if (!hasAllPermissions()) {
                logger.info("Don't activate emergency center due to missing permissions!")
                false
            }
            else {
                logger.debug("User is premium! Emergency center can be active.")
                true
            }
        }
        else {
            logger.debug("User is no premium. Don't activate emergency center.")
            navigateToPremium()
            false
        }
    }

    /**
     * The && short-circuits, so when call permission is missing the SMS check and its event do not
     * run.
     */
    private fun hasAllPermissions() : Boolean {
        return hasCallPermission() && hasSmsPermission()
    }

    /**
     * Not only a query. When the permission is missing, it also posts the call request code to
     * intEvents and returns false at once, without waiting for the user to grant it.
     */
    private fun hasCallPermission() : Boolean {

        return if (isCallPermissionGranted())
            true
        else {
            logger.info("User hasn't granted call permissions! Request CALL permissions first.")
            intEvents.value = 2119
            false
        }
    }

    private fun hasSmsPermission() : Boolean {
        return if (isSmsPermissionGranted())
            true
        else {
            logger.info("User hasn't granted sms permissions! Request SMS permissions first.")
            intEvents.value = 2118
            false
        }
    }

    /**
     * The first match wins. Contacts added through addContact have unique numbers, so there is at
     * most one match among them. A null number matches a contact whose number is also null.
     */
    private fun findContactByNumber(number: String?) : EmergencyContactModel? {
        return emergencyConfigLiveData.value?.contacts?.firstOrNull { it.number == number }
    }

    /**
     * Flags every contact other than the first active one as onlyForPremium. Example: A inactive,
     * B active, C inactive gives A and C flagged and B not. With no active contact, nothing is
     * flagged. The premium state is not consulted.
     */
    private fun buildContactList(emergencyConfig: EmergencyConfigModel) : List<EmergencyContactData> {
        val contactList = ArrayList<EmergencyContactData>()

        // Has user an active contact?
        val activeContact = emergencyConfig.contacts.firstOrNull { it.getIsActive() == true }

        // Add contacts
        emergencyConfig.contacts.forEach {
            val contact = toContactData(it)
            contact.onlyForPremium = (activeContact != null) && (activeContact.id != it.id)
            contactList.add(contact)
        }

        // Empty entry at the end keeps the last contact scrollable above the add button
        contactList.add(createEmptyContactData())

        // Set emergency contacts to ui
        return contactList
    }

    // 2119 is the request code of the call permission
    private fun isCallPermissionGranted() : Boolean {
        return areAllPermissionsGranted(2119)
    }

    // 2118 is the request code of the sms permission
    private fun isSmsPermissionGranted() : Boolean {
        return areAllPermissionsGranted(2118)
    }

    private fun navigateToPremium() {
        logger.debug("Navigate to premium screen.")
        throttledNavigationEvents.value = EmergencyContactDirections.actions.toPremium()
    }

    /**
     * Trace: the first failure, with retryCount 0, offers Retry. Each retry click increments the
     * counter before syncing, so failures at 1 and 2 also offer Retry. A failure at 3 shows the
     * retries-exceeded text with no action and resets the counter, which allows at most three
     * retries after the first attempt.
     */
    private fun showSyncFailedAlert() {

        if (retryCount <= 2) {
            BaseViewModel.snackBarEvent().value =
                BaseViewModel.SnackBarMessage(ResourceText(R.string.alert_syncemergencycontactsfailed), BaseViewModel.SnackBarAction(ResourceText(R.string.general_retry), retryClickListener))
        }
        else {
            retryCount = 0
            BaseViewModel.snackBarEvent().value =
                BaseViewModel.SnackBarMessage(ResourceText(R.string.alert_syncemergencycontactsfailed_retriesexceeded), null, 0)
        }
    }

    private fun requestNewContact() {
        addContactEvent.value = Unit
    }

    /**
     * Every activation check reads from this map through areAllPermissionsGranted, using the
     * request codes 2119 and 2118.
     */
    override val permissionStatuses : HashMap<Int, HashMap<String, PermissionState>> get() = requiredPermissionMap

    /**
     * Retries go through syncToServer, so each one saves locally again before uploading.
     */
    private fun onRetryClicked(view: View) {

        logger.debug("User want to retry save emergency config!")
        retryCount++;
        syncToServer()
    }

    /**
     * Reloading also resets retryCount, so a later failure starts a fresh round of retries.
     */
    private fun onSyncSucceeded(unit: Unit) {
        logger.debug("Sync emergency config to server succeeded.")
        reloadConfig()
    }

    private fun onSyncFailed(exception: Exception) {
        logger.error("Error on sync emergency config to server! ", exception)
        showSyncFailedAlert()

    }

    /**
     * Logging only. Success and failure are handled by their own listeners.
     */
    private fun onSyncCompleted(task: Task<*>) {
        logger.debug("Sync emergency config to server completed.")
    }

    /**
     * A null model id becomes 0. onlyForPremium keeps its default of false here and is set only by
     * buildContactList.
     */
    private fun toContactData(contact : EmergencyContactModel) : EmergencyContactData {

        return EmergencyContactData(
            contact.id ?: 0,
            contact.firstName,
            contact.lastName,
            contact.number,
            contact.photoUri,
            contact.getIsActive(),
            contact.autoLiveTrackingActive,
            contact.displayName
        )
    }

    /**
     * A UI copy of a contact. Edits to it do not reach the config, which is why the setters look
     * up the model by number.
     */
    data class EmergencyContactData(val id: Long = 0, var firstName: String? = null, var lastName: String? = null, var number: String? = null, var photoUri: String? = null, var isActive: Boolean? = null, var autoLiveTrackingActive: Boolean = false, val displayName: String = "", var onlyForPremium: Boolean = false)
}
