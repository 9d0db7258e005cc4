/*
 * Hosts the app's bottom-navigation screens and turns events from a navigation view model, a
 * billing view model and the app-wide billing lifecycle into snackbars, dialogs, deep links and
 * screen changes. onCreate sets the layout and creates both view models. It then links the bottom
 * bar to the nav controller, subscribes to the events and starts several view-model checks plus a
 * Play in-app update check. onResume repeats the update and legal-consent checks. Purchases from
 * either billing source are filtered and uploaded, and a token is consumed only after its upload
 * succeeds. The tour recording service stays bound from onStart to onStop.
 */
package at.dalvinix.ui

import app.alert.ServiceTarget
import analytics.AnalyticsEvents
import analytics.FirebaseHelper
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.viewmodel.BaseViewModel
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.billing.BillingClientLifecycle
import at.dalvinix.model.EmergencyModel
import at.dalvinix.servicelayer.impl.SessionService
import at.dalvinix.services.AlarmServiceV2
import at.dalvinix.services.TourRecordService
import at.dalvinix.ui.view.CurvedBottomNavigationView
import com.android.billingclient.api.Purchase
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.android.support.DaggerAppCompatActivity
import androidx.fragment.app.DialogFragment
import injection.InjectableActivity
import androidx.appcompat.view.ActionMode
import javax.inject.Inject
import app.model3.ProductType
import app.navigation.AuthenticationActivityArgs
import org.slf4j.LoggerFactory
import premium.PremiumStore
import app.remote.PaymentSyncAdapter.MobilePurchase
import app.remote.UserRemoteRepository
import app.service.ReferralService
import app.service.UserProfileService
import app.ui.styleSnackbar
import app.viewmodel.BillingViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PermissionViewModel

/**
 * Implements the legal-check dialog listener so the consent dialog reports accept or decline back
 * here. The injected fields are filled during super.onCreate by DaggerAppCompatActivity, so they
 * must not be read before that call.
 */
class NavigationActivity : DaggerAppCompatActivity(), ServiceTarget.LegalCheckDialogListener,
    InjectableActivity {

    /**
     * Used only to build NavigationViewModel; BillingViewModel is obtained with the default
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Consulted by registerPurchases to skip uploading a purchase when the user already has
     * premium.
     */
    @Inject
    lateinit var userService: UserProfileService

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseHelper

    /**
     * Supplies the utm campaign, medium and source values copied into every purchase request.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * A non-null referrer id makes the invitation dialog take the place of the location disclosure
     * after consent.
     */
    @Inject
    lateinit var referralService: ReferralService

    /**
     * Assigned in initBottomNavigation during onCreate; reading it before that throws because it
     * is lateinit.
     */
    private lateinit var bottomNavigationView: CurvedBottomNavigationView
    private lateinit var viewModel: NavigationViewModel
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Taken from the application object rather than created here, then tied to this activity's
     * lifecycle in observeBillingLifecycle.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Set and cleared only by serviceConnection; it stays null until the bind in onStart
     * completes.
     */
    private var tourRecordService: TourRecordService? = null
    /**
     * Guards unbindService in onStop, so an unbind happens only after onServiceConnected has run.
     */
    private var isServiceBound: Boolean = false
    /**
     * Non-null while a consent dialog is tracked, which stops showLegalCheckDialog from opening a
     * second one; both click callbacks clear it.
     */
    private var legalCheckDialog: ServiceTarget? = null
    private val logger = LoggerFactory.getLogger(NavigationActivity::class.java)

    /** Service connection callback for tour record */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the bound service returns its LocalBinder, which holds only for a
            // bind within the same process.
            val binder = service as TourRecordService.LocalBinder
            tourRecordService = binder.service
            isServiceBound = true
        }

        // Android calls this when the connection is lost, for example when the service's process
        // dies; both fields are reset so onStop skips unbinding.
        override fun onServiceDisconnected(name: ComponentName) {
            tourRecordService = null
            isServiceBound = false
        }
    }

    /**
     * Lazy, so the manager is created on first use in onCreate's update check, once the activity
     * context is attached.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Registered only for flexible updates. DOWNLOADED prompts the user to install, INSTALLED
     * makes the listener unregister itself (this is the listener object, not the activity), and
     * any other status is only logged.
     */
    private val installStateListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateDownloadedSnackbar()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(this)
                } else {
                    logger.info("InstallStateUpdatedListener: state: %s", installState.installStatus())
                }
            }
        }
    }

    /**
     * Returns the first fragment held by the nav host's child manager, the destination currently
     * on screen; null when the host is missing or holds no children.
     */
    private fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.host_fragment) ?: return null

        val children = navHostFragment.childFragmentManager.fragments
        if (children.isNullOrEmpty()) {
            logger.warn("No fragments found!")
            return null
        }
        return navHostFragment.childFragmentManager.fragments.get(0)
    }

    /**
     * showAuthenticationActivity also finishes this activity, so nothing should run on it after
     * this call when the user is logged out.
     */
    fun checkAuthenticationRequired() {
        if (!viewModel.isUserLoggedIn()) {
            showAuthenticationActivity()
        }
    }

    /**
     * Runs on every onResume. A null or false consentLoading both pass, so the dialog appears only
     * when terms are not accepted and no consent request is in flight.
     */
    fun checkLegalConsent() {
        if (!viewModel.isLegalAccepted() && viewModel.consentLoading.value != true) {
            showLegalCheckDialog()
        }
    }

    /**
     * The snackbar stays until acted on, and its action has Play install the downloaded flexible
     * update. The !! throws if the layout lacks host_fragment.
     */
    private fun showUpdateDownloadedSnackbar() {

        val snackbar =
            Snackbar.make(
                findViewById<View>(R.id.host_fragment)!!,
                R.string.alert_inappupdate_success,
                Snackbar.LENGTH_INDEFINITE
            );
        snackbar.setAction(
            R.string.alert_inappupdate_restartapp
        ) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.primary))
        snackbar.styleSnackbar(this)
        snackbar.show()
    }

    /**
     * Public hook so hosted fragments can switch the bottom bar's curve on or off.
     */
    public fun setBottomNavigationCurve(visible: Boolean) {
        bottomNavigationView.setDrawCurve(visible)
    }

    /**
     * Declining the terms logs the decline event and closes the activity.
     */
    override fun onDialogNegativeClick(dialog: DialogFragment) {
        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.declineTermsAndPrivacyPolicy)
        legalCheckDialog = null
        finish()
    }

    /**
     * Clears the tracked dialog, then forwards the choices through sendLegalCheckEvent to
     * viewModel.updateConsent. The consentUpdated event that follows drives the invitation or
     * location dialog.
     */
    override fun onDialogPositiveClick(
        dialog: DialogFragment,
        checkTerms: Boolean,
        checkPrivacyPolicy: Boolean,

    ) {
        legalCheckDialog = null
        viewModel.syncDeviceLanguage()
        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.acceptedTermsAndPrivacyPolicy)
        sendLegalCheckEvent(
            checkTerms,
            checkTerms,
            checkPrivacyPolicy
        )
    }

    /**
     * Only results for UPDATE_REQUEST_CODE are handled; any result other than RESULT_OK, whether
     * cancel or failure, shows the failed toast, and success stays silent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            Toast.makeText(
                this,
                R.string.alert_inappupdate_failed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The view models and bottom bar are set up before the observers. LiveData delivers only once
     * the activity is started, so billingClientLifecycle, which is assigned after
     * observeViewModels, is ready before the billing observers fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            NavigationViewModel::class.java
        )

        billingViewModel =
            ViewModelProvider(this).get(BillingViewModel::class.java)

        initBottomNavigation()

        observeViewModels()
        observeBillingLifecycle()

        // The notification-enabled flag, held in premium, is handed to sendUserProperties. Any
        // exception is logged so app start continues.
        try {
            val premium = NotificationManagerCompat.from(this).areNotificationsEnabled()
            viewModel.sendUserProperties(premium)
        } catch (ie: Exception) {
            logger.error("Error on set user properties on app start.", ie)
        }

        // These view-model calls report back through the LiveData observed above, for example
        // openEmergencyEvent and throttledUriEvents.
        viewModel.incrementAppStartCount()
        viewModel.checkForOpenEmergency()
        viewModel.runFullSyncIfLoggedIn()
        viewModel.checkStoredDeeplink()


        // The update check that may force an immediate update runs once per creation, while
        // checkForUpdates runs on every resume.
        checkForImmediateUpdate()
    }

    override fun onResume() {
        super.onResume()
        checkForUpdates()

        // An anonymous app start is counted only when TourRecordService has no running instance.
        if (TourRecordService.getInstance() == null) {
            viewModel.countAnonymousAppStart()
        }
        checkLegalConsent()
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts the service if it is not running; every bind here is paired with
        // the unbind in onStop.
        bindService(
            Intent(this, TourRecordService::class.java),
            serviceConnection, BIND_AUTO_CREATE
        )
    }

    override fun onStop() {

        // Unbinding happens before super.onStop, and the flag is reset so a second stop does not
        // unbind again.
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onStop()
    }

    /**
     * Hands the new action mode to the visible fragment only if it is a BaseNavigationFragment;
     * otherwise the mode is just logged.
     */
    override fun onSupportActionModeStarted(mode: ActionMode) {
        super.onSupportActionModeStarted(mode)
        logger.debug("ActionMode started")
        val navigationFragment =
            getCurrentFragment() ?: return
        if (navigationFragment is BaseNavigationFragment) {
            navigationFragment.onNavigationEvent(mode)
        }
    }

    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        logger.info("ActionMode finished")
    }


    /**
     * Assumes the bottom bar's first child is its menu view and the first item is the news tab.
     * Casts or lookups that fail are caught and logged instead of crashing.
     */
    private fun removeNewsNotificationBadge() {
        try {
            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val itemView =
                menuView.getChildAt(0) as BottomNavigationItemView

            //first remove old badge if any
            val previousBadge = itemView.findViewById<View>(R.id.notifications_badge)

            if (previousBadge != null) {
                val parent = previousBadge.parent as ViewGroup
                parent.removeView(previousBadge)
            }
        } catch (e: Exception) {
            logger.error("Error on removing news notification badge! ", e)
        }
    }

    /**
     * Inflates the badge layout and attaches it directly to the first tab's item view; removal
     * later finds it by R.id.notifications_badge.
     */
    private fun addNewsNotificationBadge() {
        try {
            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val itemView =
                menuView.getChildAt(0) as BottomNavigationItemView


            LayoutInflater.from(this).inflate(
                R.layout.layout_notification_badge, itemView, true
            )
        } catch (e: Exception) {
            logger.error("Error on adding news notification badge! ", e)
        }
    }

    /**
     * The PermissionViewModel streams are read from the class itself rather than an instance, so
     * events posted from any screen reach this activity.
     */
    private fun observeViewModels() {

        PermissionViewModel.snackbarEvents.observe(this) {
            if (it != null) {
                showSnackbarMessage(it)
            }
        }

        // The alert cannot be cancelled by back or an outside tap. Cancel only dismisses it, and
        // the positive button runs the action carried by the message.
        PermissionViewModel.alertDialogEvents.observe(this) { alertMessage ->
            if (alertMessage == null) return@observe

            val alert =
                MaterialAlertDialogBuilder(this).create()

            alert.setCancelable(false)
            alert.setTitle(alertMessage.title.resolve(this))

            alert.setMessage(alertMessage.text.resolve(this))

            alert.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.general_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            alert.setButton(
                DialogInterface.BUTTON_POSITIVE,
                alertMessage.positiveAction.actionText.resolve(this),
                alertMessage.positiveAction.action
            )

            alert.show()
        }

        viewModel.appSettingsIntents.observe(
            this
        ) {
            if (it != null) {
                startActivity(it)
            }
        }

        // Opens authentication in register mode, which also finishes this activity.
        viewModel.registerAccountEvent.observe(this) {
            showAuthenticationActivity(true)
        }

        // Shows the error screen with the main graph cleared, as set up in
        // showAuthenticationErrorFragment.
        viewModel.errorEvent.observe(this) {
            showAuthenticationErrorFragment()
        }

        // An emergency still open at app start restarts the alarm service for it.
        viewModel.openEmergencyEvent.observe(this) { emergency ->
            logger.info("Found open emergency " + emergency.remoteId + " on app start! Start alarm service now.")
            startAlarmService(emergency)
        }

        // A null or empty list is ignored. Otherwise the SKUs are copied into a HashSet, which
        // drops duplicates, and stored in PremiumStore.
        viewModel.premiumSKUsLoadedEvent.observe(this) {
            logger.debug("premiumSKUsLoadedEvent received!")
            if (it == null || it.isEmpty()) {
                logger.debug("No available subscription tokens found.")
                return@observe
            }
            logger.debug(it.size.toString() + " subscription tokens found.")
            PremiumStore.setPremiumSkus(this, HashSet(it))
        }

        viewModel.throttledUriEvents.observe(this) { uri ->
            logger.debug("Handle app deep link $uri")

            Navigation.findNavController(
                this,
                R.id.host_fragment
            ).handleDeepLink(Intent().apply {
                // Everything from the first question mark onward is removed before matching, so a
                // deep link ending in /tour?utm_source=mail is handled as /tour.
                data = Uri.parse(uri.toString().replace(Regex("\\?.*"), ""))
            })
        }

        // A failed update does nothing. On success the invitation dialog wins, and the location
        // disclosure appears only when that dialog was not shown.
        viewModel.consentUpdated.observe(this) { success ->
            logger.debug("Consent updated event received with $success")
            if (success) {
                if (!showInvitationInfo()) {
                    showLocationPermissionDisclosure()
                }
            }
        }

        // True adds the badge to the first tab and false removes it; both helpers swallow view
        // errors.
        viewModel.newsLiveData.observe(this) { show ->
            logger.debug("Show news notification badge: " + show)
            if (show) {
                addNewsNotificationBadge()
            } else {
                removeNewsNotificationBadge()
            }
        }


        // Billing flows need an activity, so the view model only publishes the parameters and this
        // activity launches the flow.
        billingViewModel.billingFlowParams.observe(this) {
            if (it != null) {
                logger.info("Launch billing flow for " + it.sku + " ...")
                billingClientLifecycle.launchBillingFlow(this, it)
            }
        }

        billingViewModel.purchasesEvent.observe(this) { purchases ->
            logger.info("Try to restore " + purchases.size + " purchases")
            registerPurchases(purchases)
        }
    }

    /**
     * Returns true only when the invitation dialog was actually shown. A missing referrer or an
     * exception returns false, and the caller then shows the location disclosure.
     */
    private fun showInvitationInfo(): Boolean {

        var result = false

        try {
            if (referralService.getReferrerId() != null) {
                val dialogView = layoutInflater.inflate(R.layout.layout_invitation_info, null)
                val builder = MaterialAlertDialogBuilder(this).setCancelable(true).setView(dialogView)
                    .setPositiveButton(R.string.login_createnew) { dialog, _ ->
                        showAuthenticationActivity(register = true)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.general_later) { dialog, _ -> dialog.dismiss() }

                builder.create().show()
                result = true
            }
        } catch (e: Exception) {
            logger.error("Error on show invitation info!", e)
        }

        return result
    }

    private fun sendViewModelEvent(event: UserRemoteRepository.ConsentData) {
        viewModel.updateConsent(event)
    }

    /**
     * The show event is logged only when a new dialog is created, so repeated resumes do not log
     * it again while one is tracked.
     */
    private fun showLegalCheckDialog() {

        if (legalCheckDialog == null) {
            firebaseAnalyticsTracker.logEvent(AnalyticsEvents.showTermsAndPrivacyPolicyScreen)
            legalCheckDialog =
                ServiceTarget()
            legalCheckDialog!!.show(
                supportFragmentManager,
                "fragment_legalcheck"
            )
        }
    }

    /**
     * Message shown before the location permission request will trigger, to explain why we need
     * it.
     */
    private fun showLocationPermissionDisclosure() {
        // Shown only on early app starts and on Android 10 (API 29) or newer. It has one close
        // button and cannot be cancelled.
        try {
            if (viewModel.isEarlyAppStart()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val dialogView = layoutInflater.inflate(
                        R.layout.layout_init_location_permission_disclosure, null
                    )

                    val builder =
                        MaterialAlertDialogBuilder(this)
                            .setCancelable(false)
                            .setView(dialogView)
                            .setPositiveButton(R.string.general_close) { dialog, _ ->
                                dialog.dismiss()
                            }

                    builder.create().show()
                }
            }
        } catch (e: Exception) {
            logger.error("Error on show permission info!", e)
        }
    }

    private fun startAlarmService(emergencyModel: EmergencyModel) {
        AlarmServiceV2.launcher.start(this, emergencyModel)
    }

    /**
     * The navigation is single-top with default animations. finish() then removes this activity,
     * so back does not return here.
     */
    private fun showAuthenticationActivity(@Suppress("SameParameterValue") register: Boolean = false) {
        val args = AuthenticationActivityArgs(register).toBundle()

        Navigation.findNavController(
            this,
            R.id.host_fragment
        ).navigate(
            R.id.navigation_authentication_activity,
            args, NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
        )

        finish()
    }


    /**
     * popUpTo main_graph inclusive clears the whole main graph, so back from the error screen does
     * not return to the earlier destinations.
     */
    private fun showAuthenticationErrorFragment() {
        Navigation.findNavController(
            this,
            R.id.host_fragment
        ).navigate(
            R.id.navigation_authentication_error_fragment,
            null, NavOptions.Builder()
                .setPopUpTo(R.id.main_graph, true)
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
        )
    }

    /**
     * Wraps the three flags into ConsentData in the order given and passes it to the view model.
     */
    private fun sendLegalCheckEvent(
        checkTermsChecked: Boolean,
        checkPrivacyPolicyChecked: Boolean,
        marketingChecked: Boolean
    ) {
        sendViewModelEvent(
            UserRemoteRepository.ConsentData(
                checkTermsChecked,
                checkPrivacyPolicyChecked,
                marketingChecked
            )
        )
    }

    /**
     * The !! throws if the layout lacks the view. setupWithNavController selects the tab matching
     * each destination and navigates when a tab is tapped.
     */
    private fun initBottomNavigation() {
        bottomNavigationView = findViewById<CurvedBottomNavigationView>(R.id.bottom_navigation_view)!!

        NavigationUI.setupWithNavController(
            bottomNavigationView,
            Navigation.findNavController(
                this,
                R.id.host_fragment
            )
        )
    }

    /**
     * Re-checks on every resume. A download that finished in the background gets its snackbar
     * again, and a developer-triggered update already in progress is resumed as an immediate flow.
     */
    private fun checkForUpdates() {
        val inAppUpdateInfoTask =
            appUpdateManager.getAppUpdateInfo()

        inAppUpdateInfoTask.addOnSuccessListener { inAppUpdateInfo ->
            if (inAppUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateDownloadedSnackbar()
            }

            try {
                if (inAppUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        inAppUpdateInfo,
                        AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE
                    )
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pre check for critical app updates.
     */
    private fun checkForImmediateUpdate() {
        // Runs only when an update is available. Immediate is chosen only when flexible is
        // disallowed and immediate allowed; with both allowed, or neither, the flexible type is
        // used.
        val inAppUpdateInfoTask =
            appUpdateManager.getAppUpdateInfo()

        inAppUpdateInfoTask.addOnSuccessListener { inAppUpdateInfo ->
            if (inAppUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {

                    // Immediate only when a flexible update is not allowed
                    val updateType =
                        if (!inAppUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                            inAppUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        ) {
                            AppUpdateType.IMMEDIATE
                        } else {
                            AppUpdateType.FLEXIBLE
                        }

                    if (updateType == AppUpdateType.FLEXIBLE) {
                        // The listener is registered before the flow starts so the DOWNLOADED
                        // status is not missed.
                        appUpdateManager.registerListener(installStateListener)
                    }
                    appUpdateManager.startUpdateFlowForResult(
                        inAppUpdateInfo,
                        updateType, this, UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Anchored to the container coordinator layout. The text view is allowed five lines so longer
     * messages are not cut at the default, and the action is added only when the message carries
     * one.
     */
    private fun showSnackbarMessage(snackbarMessage: BaseViewModel.SnackBarMessage) {
        val showSnackbar =
            Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.container)!!,
                snackbarMessage.text.resolve(this),
                snackbarMessage.length
            )
        val snackbarText: TextView = showSnackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
        snackbarText.maxLines = 5

        val messageAction = snackbarMessage.action

        if (messageAction != null) {
            val context = showSnackbar.context
            showSnackbar.setAction(
                messageAction.actionText.resolve(context),
                messageAction.action
            )
        }
        showSnackbar.show()
        showSnackbar.styleSnackbar(this)
    }

    /**
     * Price and currency come from the matching premium SKU and fall back to defaults when the SKU
     * is unknown. The country comes from the first configured locale on API 24 and above, or the
     * older single locale before that.
     */
    private fun buildPurchaseRequest(purchase: Purchase): MobilePurchase {
        val productDetail = billingViewModel.findPremiumSku(purchase.sku)
        val country =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0].country
            } else {
                resources.configuration.locale.country
            }

        return MobilePurchase(
            purchase.sku,
            purchase.purchaseToken,
            purchase.orderId,
            productDetail?.priceAmountMicros ?: 0L,
            productDetail?.priceCurrencyCode ?: "",
            ProductType.SUBSCRIPTION,
            country,
            sessionService.getUtmCampaign(),
            sessionService.getUtmMedium(),
            sessionService.getUtmSource()
        )
    }

    /**
     * Each purchase is checked in order: acknowledged, not PURCHASED, or user already premium
     * means skip. For example, three fresh PURCHASED items for a user without premium are all
     * uploaded, while an already acknowledged one is skipped at the first check.
     */
    private fun registerPurchases(purchases: List<Purchase>) {
        for (item: Purchase in purchases) {
            logger.debug("Register purchase with sku: ${item.sku}, token: ${item.purchaseToken}")

            //if token already acknowledged skip it.
            if (item.isAcknowledged) {
                logger.info("Purchase is already acknowledged. Continue with next purchase")
                continue
            }

            //skip subscriptions if not in purchased state.
            if (item.purchaseState != Purchase.PurchaseState.PURCHASED) {
                logger.warn("Don't register subscription on our server because purchase state is " + item.purchaseState)
                continue
            }

            //skip subscription if user has already a valid subscription
            if (userService.hasPremium()) {
                logger.info("Don't register subscription on our server because user has already a valid subscription!")
                continue
            }

            registerPurchaseOnServer(item)
        }
    }

    /**
     * The completion listener refreshes the premium screen whether the upload succeeds or fails.
     * Only success consumes the token, and errors while building the request are caught and
     * logged.
     */
    private fun registerPurchaseOnServer(purchase: Purchase) {
        try {
            val purchaseToRegister = buildPurchaseRequest(purchase)

            viewModel.uploadPurchase(purchaseToRegister)
                .addOnCompleteListener {
                    refreshPremiumFragment()
                }.addOnSuccessListener {
                    logger.info("Subscription registered for " + purchaseToRegister.purchaseToken + ". Acknowledge purchase token now.")
                    billingViewModel.consumePurchase(
                        purchaseToRegister.purchaseToken
                    )
                }.addOnFailureListener {
                    logger.error("Subscription registration on backend failed! Don't acknowledge purchase token now.")
                }
        } catch (ex: Exception) {
            logger.error("Error on register purchase on server!", ex)
        }
    }

    /**
     * Up navigation is delegated to the nav controller of the host fragment.
     */
    override fun onSupportNavigateUp(): Boolean = Navigation.findNavController(
        this,
        R.id.host_fragment
    ).navigateUp()

    fun showBottomNavigation() {
        // A non-zero translation means the scroll behavior has slid the bar away; slideUp brings
        // it back, and nothing happens for other behaviors.
        if (bottomNavigationView.getTranslationY() != 0f) {
            val params =
                bottomNavigationView.getLayoutParams() as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is HideBottomViewOnScrollBehavior<*>) {
                val hideBottomViewOnScrollBehavior: HideBottomViewOnScrollBehavior<View> =
                    behavior as HideBottomViewOnScrollBehavior<View>
                hideBottomViewOnScrollBehavior.slideUp(bottomNavigationView)
            }
        }
    }

    /**
     * Only the premium screen is refreshed, and only when it is the visible destination.
     */
    private fun refreshPremiumFragment() {
        val currentFragment = getCurrentFragment()

        if (currentFragment is PremiumFragment) {
            currentFragment.updatePremiumState()
        }
    }

    private fun observeBillingLifecycle() {
        billingClientLifecycle =
            (application as AnalyticsApp).billingClientLifecycle
        // As a lifecycle observer, the shared billing client follows this activity's lifecycle
        // events.
        lifecycle.addObserver(billingClientLifecycle)

        // A null list is ignored; otherwise the purchases go through the same filtering as
        // purchasesEvent.
        billingClientLifecycle.restorablePurchases.observe(
            this
        ) { restorablePurchases: List<Purchase>? ->
            restorablePurchases?.let { registerPurchases(it) }
        }
    }

    companion object {
        /**
         * One request code serves both update flows and is matched in onActivityResult.
         */
        private const val UPDATE_REQUEST_CODE = 1991
    }
}
