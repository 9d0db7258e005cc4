/*
 * Drives the start-up work behind the main navigation screen: full data sync, tour repair, consent
 * updates, deep-link routing, analytics user properties and subscription loading. Results reach
 * the UI only through the LiveData and single-event fields, plus intents and URIs pushed into
 * fields from BaseViewModel. A consent update uses the local user when one exists. Otherwise it
 * syncs the user, and if that fails it re-authorizes and syncs again, and each route ends in
 * applyConsent and runFullSync. runFullSync's completion resets the global SyncFlags, sets the
 * live-logging level, checks mandatory data and repairs tours. Several actions are skipped while
 * TourRecordService.getInstance() returns an instance.
 */
package app.viewmodel

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.UserProperties
import auth.AuthenticationService
import app.core.DeviceService
import app.core.LoginService
import app.core.RemoteConfigService
import app.model3.RecordingState
import app.network.ErrorLiveEvent
import app.network.LocationUploader
import app.network.ResourceText
import permission.PermissionState
import app.remote.PaymentSyncAdapter
import app.remote.UserRemoteRepository
import app.service.AppSettingsManager
import app.service.ApplicationContextHolder
import app.service.DeepLinkManager
import app.service.MedicalDataService
import app.service.NewsViewModel
import app.service.TourService
import app.service.TrackerDeviceService
import app.service.UserProfileService
import app.net.AsyncTaskExecutor
import app.util.AppVersions
import app.livedata.SingleLiveEvent
import at.dalvinix.R
import at.dalvinix.dal.sync.PaymentSyncService
import at.dalvinix.dal.sync.SyncFlags
import at.dalvinix.dal.sync.Synchronizer
import at.dalvinix.dal.sync.UserSyncService
import at.dalvinix.model.EmergencyModel
import at.dalvinix.model.UserModel
import at.dalvinix.services.TourRecordService
import ch.qos.logback.classic.Level
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * Collaborators arrive by constructor injection. licenseService has no val, so it is only a
 * constructor parameter and is not kept as a field.
 */
class NavigationViewModel @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val applicationService: AppSettingsManager,
    private val userService: UserProfileService,
    private val userSyncService: UserSyncService,
    private val userSyncAdapter: UserRemoteRepository,
    private val syncService: Synchronizer,
    private val deviceService: DeviceService,
    private val tracker: Tracker,
    private val restoreTourController: LocationUploader,
    private val tourService: TourService,
    private val medicalDataService: MedicalDataService,
    private val paymentSyncService: PaymentSyncService,
    licenseService: ApplicationContextHolder,
    private val deepLinkService: DeepLinkManager,
    private val remoteConfigService: RemoteConfigService,
    private val trackerDeviceService: TrackerDeviceService,
    private val newsService: NewsViewModel,
    private val loginService: LoginService,
) : BaseViewModel() {
    private val log = LoggerFactory.getLogger(NavigationViewModel::class.java)
    /**
     * Starts empty. Keys are Int values whose inner maps go from a permission string to its state.
     */
    override val permissionStatuses: HashMap<Int, HashMap<String, PermissionState>> = HashMap()

    /**
     * Set true when updateConsent starts, and set false only when the consent upload task in
     * applyConsent completes, whether it succeeded or failed.
     */
    val consentLoading = MutableLiveData<Boolean>()

    /**
     * Set true only after a successful consent upload. It is never reset to false here.
     */
    val consentUpdated = MutableLiveData<Boolean>()

    val premiumSKUsLoadedEvent = SingleLiveEvent<List<String>>()

    val registerAccountEvent = SingleLiveEvent<Unit>()

    val openEmergencyEvent = SingleLiveEvent<EmergencyModel>()

    /**
     * Raised only by retryAuthorization: on a failed re-authorization, a user-sync exception, or a
     * user still missing after that sync.
     */
    val errorEvent = ErrorLiveEvent<Unit>()

    /**
     * Runs on an AsyncTaskExecutor through Tasks.call, so the repair and upload work stays off the
     * caller's thread. The returned Task completes when the loop ends.
     */
    private fun restoreTours() = Tasks.call(AsyncTaskExecutor(), Callable<Void> {
        log.info("Check for broken tours and try to restore them!")
        // Repair runs before toursToRestore is read, so the list is read only after the repair
        // call returns.
        restoreTourController.repairStartedTours()

        val toursToRestore = tourService.toursToRestore
        for (tur in toursToRestore) {
            // Only finished tours are checked for restoring
            if (tur.status == RecordingState.FINISHED) {
                restoreTourController.uploadIfNeeded(tur)
            }
        }

        // A Callable<Void> can only return null.
        null
    })

    /**
     * Last fallback of the consent flow. reauthorize, then a user full sync, then the same user
     * check as syncUserAfterFailedConsent. The complete listener logs whatever the outcome, and
     * the success and failure listeners split the work.
     */
    private fun retryAuthorization(consentData: UserRemoteRepository.ConsentData) {
        loginService.reauthorize()
            .addOnCompleteListener {
                log.info("Retry authorize on backend completed!")
            }
            .addOnSuccessListener {
                log.info("Successfully retried authorization on backend!")
                userSyncService.startFullSync()
                    .addOnCompleteListener {
                        log.info("Sync user after retried authentication completed!")
                        // A sync exception raises errorEvent but does not return. The user check
                        // below still runs, so a locally stored user still gets the consent
                        // applied.
                        if (it.exception != null) {
                            log.error("Error on sync user after retried authentication!", it.exception)
                            errorEvent.value = Unit
                        }

                        val user = userService.user
                        if (user == null) {
                            log.warn("No user found after sync caused by retried authentication!")
                            errorEvent.value = Unit
                        } else {
                            log.info("User successfully fetched after retried authentication!")
                            applyConsent(user, consentData)
                            runFullSync()
                        }
                    }
            }
            .addOnFailureListener {
                log.error("Error on retry authorize on backend!", it)
                errorEvent.value = Unit
            }
    }

    /**
     * The three consent flags are copied onto the model and saved locally before the upload. The
     * instance returned by save, not the passed model, is what gets uploaded.
     */
    private fun applyConsent(model: UserModel, consentData: UserRemoteRepository.ConsentData) {
        model.isAcceptedPrivacyPolicy = consentData.isPrivacyPolicyAccepted
        model.isAcceptedTerms = consentData.isTermsAccepted
        model.isAcceptedMarketingConsent = consentData.isMarketingConsentAccepted
        val user = userService.save(model)
        userSyncService.updateConsent(user, consentData)
            .addOnSuccessListener {
                log.info("Consent successfully set!")
                consentUpdated.value = true
            }
            .addOnFailureListener {
                log.error("Failure on setConsent!", it)
            }
            .addOnCompleteListener {
                consentLoading.value = false
            }
    }

    /**
     * addOnCompleteListener returns the same task, so callers get the startFullSync task itself
     * and can chain on it.
     */
    private fun runFullSync(): Task<Void> {
        return syncService.startFullSync()
            .addOnCompleteListener {
                // Object versions are only ignored until the first full sync has run
                SyncFlags.enabled = false
                if (!it.isSuccessful) {
                    val ex = it.exception!!
                    log.error("Error on full sync after app startup: $ex", it.exception)
                }

                // Level choice: DEBUG when live logging or remote logging is on. Otherwise the
                // remote-config integer goes through logback's Level.toLevel, where 20000 gives
                // INFO and any unrecognised integer, such as 0, gives OFF.
                applicationService.addLiveLoggingAppender(
                    if (applicationService.isLiveLoggingActive || userService.isRemoteLogging) {
                        Level.DEBUG
                    } else {
                        Level.toLevel(remoteConfigService.getLong("default_live_logging_lvl").toInt(), Level.OFF)
                    }
                )

                // Check validity of user data
                if (!applicationService.mandatoryDataExistsOnDevice()) {
                    log.error("Mandatory data are missing on device!")
                    AnalyticsTracker.trackError(tracker, "Mandatory data are missing on device '" + deviceService.deviceId + "'!")
                }

                // Repair broken tours unless a tour is recording right now
                if (TourRecordService.getInstance() == null) {
                    restoreTours()
                } else {
                    log.debug("Do not try to restore broken tours. There is a Tour running at the moment.")
                }
                log.debug("FullSync finished!")
            }
    }

    /**
     * On success the token list goes to premiumSKUsLoadedEvent. A failure is only logged at debug
     * level and emits no event.
     */
    private fun loadAvailableSubscriptionTokens(): Task<List<String>> {
        return paymentSyncService.getAvailableSubscriptionTokens()
            .addOnSuccessListener {
                log.debug("getAvailableSubscriptions:onSuccess")
                try {
                    premiumSKUsLoadedEvent.value = it
                } catch (e: Exception) {
                    log.error("Error parsing skus from server", e)
                }
            }
            .addOnFailureListener {
                log.debug("getAvailableSubscriptions:onFailure: " + it.message)
            }
    }

    private fun routeDeeplink(uri: Uri) {
        val fixedUri = Uri.parse(
            uri.toString()
                .replace("/#", "")
                .replace("#/", "")
        )

        // getBooleanQueryParameter is false when the parameter is missing, "0" or "false". The
        // second test then requires exactly "1", so "bsfw=true" takes the app-link branch.
        if (fixedUri.getBooleanQueryParameter("bsfw", false) && fixedUri.getQueryParameter("bsfw") == "1") {
            // handle web app link
            if (isWebAppLink(uri)) {
                try {
                    log.debug("Deeplink for webapp found. Try to redirect to webapp with auto login!")
                    // The stored deep link is cleared before the anonymous check, so an anonymous
                    // user's link is dropped rather than retried later.
                    deepLinkService.clearDeeplink()

                    // check if user is anonymous
                    if (authenticationService.isAnonymous()) {
                        showSnackbar(
                            SnackBarMessage(
                                ResourceText(R.string.alert_openwebappfailed_anonymoususer),
                                SnackBarAction(ResourceText(R.string.login_signin), registerClickListener)
                            )
                        )
                        return
                    }

                    // The custom token arrives asynchronously. The intent is built from that token
                    // and the original uri, and it is posted only when non-null.
                    userSyncAdapter.getCustomTokenAsync().addOnSuccessListener {
                        try {
                            val intent = applicationService.buildWebAppPremiumIntent(it, uri)
                            if (intent != null) {
                                appSettingsIntents.value = intent
                            }
                        } catch (e: Exception) {
                            log.error("Error on open webapp!", e)
                        }
                    }
                } catch (e: Exception) {
                    log.error("Error on redirect to webapp!", e)
                }
            } else {
                // other forwarding link found
                try {
                    log.debug("Deeplink found. Try to redirect to it!")
                    deepLinkService.clearDeeplink()
                    val intent = applicationService.createOpenUriIntent(uri)
                    if (intent != null) {
                        appSettingsIntents.value = intent
                    }
                } catch (e: Exception) {
                    log.error("Error on open uri of deeplink!", e)
                }
            }
        } else {
            // handle app link
            log.info("Link has no forwarding parameter! Handle app deeplink.")
            // The URI is handed to the base class's throttled event before the stored link is
            // cleared.
            throttledUriEvents.value = uri
            deepLinkService.clearDeeplink()
        }
    }

    /**
     * A property initialised when the object is built, so it already exists when routeDeeplink
     * builds the snackbar action. Tapping the action emits registerAccountEvent.
     */
    private val registerClickListener = View.OnClickListener {
        log.info("User want to register an account after redirecting failed because he is anonymous!")
        registerAccountEvent.value = Unit
    }

    /**
     * Reached when no local user exists. Both a sync error and a still-missing user fall back to
     * retryAuthorization. The user check is skipped after a sync error.
     */
    private fun syncUserAfterFailedConsent(consentData: UserRemoteRepository.ConsentData) {
        userSyncService.startFullSync()
            .addOnCompleteListener {
                log.info("Sync user after failed consent update completed!")
                if (it.exception != null) {
                    log.error(
                        "Error on sync user after failed consent update! Try to authorize firebase user again on backend!",
                        it.exception
                    )
                    retryAuthorization(consentData)
                    return@addOnCompleteListener
                }

                val user = userService.user
                if (user == null) {
                    log.warn("No user found after sync caused by failed consent update! Try to authorize firebase user again on backend!")
                    retryAuthorization(consentData)
                } else {
                    log.info("User successfully fetched after failed consent update!")
                    applyConsent(user, consentData)
                    // The full sync starts right away and does not wait for the consent upload
                    // started by applyConsent.
                    runFullSync()
                }
            }
    }

    // region === Public ===

    // region --- ACTIONS ---

    fun uploadPurchase(mobilePurchase: PaymentSyncAdapter.MobilePurchase): Task<Unit> {
        // Reads the locally stored user at call time. The returned task comes straight from the
        // sync service.
        val user = userService.user
        return userSyncService.uploadPurchaseAndSyncUser(user, mobilePurchase)
    }

    fun sendUserProperties(notificationsEnabled: Boolean) {
        // All properties share one try block, so an exception while setting one skips every
        // property after it.
        try {
            applicationService.logToCrashlytics(authenticationService.userId)

            // The medical-data property is sent only when the recorded old version is below
            // MEDICAL_DATA_MIN_VERSION.
            if (applicationService.oldVersion < AppVersions.MEDICAL_DATA_MIN_VERSION) {
                firebaseAnalyticsTracker.setUserProperty(
                    UserProperties.medicalDataFillOut,
                    medicalDataService.getFillOutState().toString()
                )
            }

            firebaseAnalyticsTracker.setUserProperty(UserProperties.isPremium, userService.hasPremium().toString())

            firebaseAnalyticsTracker.setUserProperty(UserProperties.numberValidated, applicationService.isNumberValidated().toString())

            firebaseAnalyticsTracker.setUserProperty(UserProperties.notificationsEnabled, notificationsEnabled.toString())

            firebaseAnalyticsTracker.setUserProperty(UserProperties.language, userService.user.language)

            firebaseAnalyticsTracker.setUserProperty(UserProperties.country, userService.user.country)

            firebaseAnalyticsTracker.setUserProperty(UserProperties.trackerCount, trackerDeviceService.trackers.size.toString())
        } catch (ex: Exception) {
            log.error("Error on set user properties!", ex)
        }
    }

    fun countAnonymousAppStart() {
        // Counts only anonymous starts while no tour is recording.
        if (authenticationService.isAnonymous() && TourRecordService.getInstance() == null) {
            applicationService.incrementAnonymousAppStartCount()
        }
    }

    fun updateConsent(consentData: UserRemoteRepository.ConsentData) {
        try {
            // Set before the user lookup, so the UI shows loading on both the local-user and the
            // fetch-from-backend paths.
            consentLoading.value = true

            val user = userService.user
            if (user == null) {
                log.warn("No user found on update consent! Try to fetch user from backend.")
                syncUserAfterFailedConsent(consentData)
            } else {
                applyConsent(user, consentData)
            }
        } catch (ex: Exception) {
            log.error("Error on update consent!", ex)
        }
    }

    fun isLegalAccepted(): Boolean {
        return userService.isAcceptedPrivacyPolicy && userService.isAcceptedTerms
    }

    /**
     * Resolves the stored link first. routeDeeplink runs in the completion listener on every
     * outcome, with the resolved link when there is one and the stored link otherwise.
     */
    fun checkStoredDeeplink() {
        log.info("Check if deeplink was store on app start ...")
        val deepLink = deepLinkService.getDeeplinkUri()
        if (deepLink != null) {
            log.info("Deeplink found! Try to redirect to $deepLink")

            var resolvedDeepLink = deepLink

            deepLinkService.resolveDeeplink(deepLink)
                .addOnCompleteListener {
                    // use the resolved link if the lookup returned one
                    val resolvedDeepLinkTmp = if (it.isSuccessful) it.result as Uri? else null
                    // A failed lookup, a null result or an empty string all keep the stored link.
                    // Only a non-empty result replaces it and is also passed to handleDeeplink.
                    if (resolvedDeepLinkTmp != null && resolvedDeepLinkTmp.toString() != "") {
                        log.debug("Internal link found. Use this a new deepLink!")
                        resolvedDeepLink = resolvedDeepLinkTmp
                        deepLinkService.handleDeeplink(resolvedDeepLinkTmp)
                    }
                    routeDeeplink(resolvedDeepLink)
                }
        } else {
            log.info("No stored deepLink found! Continue app start.")
        }
    }

    fun checkForOpenEmergency() {
        // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        // postValue is used so delivery does not depend on the thread. A null result posts
        // nothing.
        viewModelScope.launch {
            val emergency = userSyncService.fetchOpenEmergency()

            if (emergency != null) {
                openEmergencyEvent.postValue(emergency)
            }
        }
    }

    fun syncDeviceLanguage() {
        // Writes the language only when it differs from the device language, which avoids updates
        // that change nothing.
        if (userService.getLanguage() != deviceService.deviceLanguage) {
            userService.updateLanguage(deviceService.deviceLanguage)
        }
    }

    fun runFullSyncIfLoggedIn() {
        // A full sync is started only for a logged-in user when no tour is recording.
        if (authenticationService.isLoggedIn() && TourRecordService.getInstance() == null) {
            // Load the available subscriptions once the full sync is done
            runFullSync()
                .continueWith { loadAvailableSubscriptionTokens() }
        }
    }

    fun incrementAppStartCount() {
        // Read then write without synchronisation. Each call raises the count by one, for example
        // from 2 to 3, after which isEarlyAppStart returns false.
        applicationService.appStartCount = applicationService.appStartCount+1
    }

    // endregion

    // region --- QUERY ---

    fun isEarlyAppStart(): Boolean { return applicationService.appStartCount <= 2 }
    fun isUserLoggedIn(): Boolean { return authenticationService.isLoggedIn() }

    // endregion

    // region ---- Properties ---

    val newsLiveData = newsService.hasNewEntries

    // endregion

    // region === Internal Helper ===

    fun isWebAppLink(uri: Uri): Boolean {
        // A URI without a host is never a web-app link. The match is case-insensitive on the exact
        // host or any subdomain of it, and the leading dot in the suffix keeps a host that merely
        // ends in the same letters from matching.
        val host = uri.host ?: return false
        return host.equals("my.webapp.example", ignoreCase = true) ||
            host.endsWith(".my.webapp.example", ignoreCase = true)
    }

    // endregion
}
