/*
 * Shared base for the app's view models. It holds the LiveData channels that screens observe:
 * loading state, toasts, navigation and one-shot events. It also holds a map of permission results
 * per request code, which subclasses supply. Snackbar and alert-dialog messages go through
 * channels kept in the companion object, so every subclass instance posts to the same two objects,
 * and one observer of each sees messages from any view model.
 */
package app.viewmodel

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import analytics.FirebaseHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.network.ResourceText
import app.network.UiText
import at.dalvinix.BuildConfig
import at.dalvinix.R
import com.google.android.material.snackbar.Snackbar
import permission.PermissionState
import livedata.NavigationLiveEvent
import app.livedata.SingleLiveEvent
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val appSettingsIntents = SingleLiveEvent<Intent>()
    val toastMessages: SingleLiveEvent<UiText> = SingleLiveEvent()
    val navigationIntents: SingleLiveEvent<Intent> = SingleLiveEvent()
    val throttledNavigationEvents: NavigationLiveEvent<NavDirections> = NavigationLiveEvent(1000)
    val throttledUnitEvents: NavigationLiveEvent<Unit> = NavigationLiveEvent(1000)
    val throttledUriEvents: NavigationLiveEvent<Uri> = NavigationLiveEvent(1000)
    val intEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val unitEvents: SingleLiveEvent<Unit> = SingleLiveEvent()

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseHelper

    /**
     * The defaults make a plain message, with no action button and Snackbar.LENGTH_INDEFINITE.
     */
    data class SnackBarMessage(
        val text: UiText,
        val action: SnackBarAction? = null,
        val length: Int = Snackbar.LENGTH_INDEFINITE
    )

    data class SnackBarAction(
        val actionText: UiText,
        val action: View.OnClickListener
    )

    data class AlertDialogMessage(
        val title: UiText,
        val text: UiText,
        val positiveAction: AlertDialogAction
    )

    data class AlertDialogAction(
        val actionText: UiText,
        val action: DialogInterface.OnClickListener
    )

    /**
     * Maps a request code to a map of permission name to its last recorded state.
     * putPermissionStatus never adds request codes, so the outer map has to be filled elsewhere
     * first.
     */
    abstract val permissionStatuses: HashMap<Int, HashMap<String, PermissionState>>

    /**
     * Skips setValue when the value is unchanged, so observers are not re-notified on repeats.
     * loading starts with no value, so a first call with false still notifies. As with any
     * LiveData setValue, this must run on the main thread.
     */
    fun setLoading(value: Boolean) {
        if (loading.value != value) {
            loading.setValue(value)
        }
    }

    /**
     * Sends the given message to the snack bar.
     *
     * @param snackbarMessage message to show
     */
    fun showSnackbar(snackbarMessage: SnackBarMessage) {
        snackbarMessages.setValue(snackbarMessage)
    }

    fun putPermissionStatus(
        requestCode: Int,
        permission: String,
        permissionStatus: PermissionState
    ) {
        // The inner map is only updated, never created. A request code with no entry ends in the
        // NullPointerException below, and a repeated permission overwrites its earlier state.
        val permissionsCodeMap = permissionStatuses[requestCode]
        if (permissionsCodeMap is HashMap<String, PermissionState>) {
            permissionsCodeMap[permission] = permissionStatus
        } else {
            throw NullPointerException("null cannot be cast to non-null type java.util.HashMap<kotlin.String, at.dalvinix.permission.PermissionStatus>")
        }
    }

    fun showAlertDialog(alertDialogMessage: AlertDialogMessage) {
        alertDialogMessages.setValue(alertDialogMessage)
    }

    /**
     * Opens a dialog that informs the user about at least one missing permission. By pressing the settings button,
     * the application settings screen will be opened.
     */
    fun showPermissionSettingsDialog() {
        showAlertDialog(
            AlertDialogMessage(
                title = ResourceText(R.string.general_requiredpermission),
                text = ResourceText(R.string.alert_previouslydeclinedpermissions),
                positiveAction = AlertDialogAction(
                    ResourceText(R.string.general_settings),
                    DialogInterface.OnClickListener { di, _ ->
                        di.dismiss()
                        // This only emits the intent, so an observer of appSettingsIntents has to
                        // start it. The package URI points the details screen at this app's own
                        // application ID.
                        appSettingsIntents.setValue(
                            Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.parse("package:${BuildConfig.APPLICATION_ID}")
                            }
                        )
                    }
                )
            )
        )
    }

    /**
     * Sum up the permission states for the given request.
     *
     * @param requestCode we check against
     */
    open fun areAllPermissionsGranted(requestCode: Int): Boolean {
        // A request code with no map, or with an empty one, counts as fully granted. For example,
        // {CAMERA: PERMISSION_GRANTED, LOCATION: any other state} returns false as soon as the
        // LOCATION entry is reached.
        val permissions = permissionStatuses[requestCode] ?: return true
        for ((_, permissionState) in permissions) {
            if (permissionState != PermissionState.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * These channels live in the companion, so each is one object shared by all BaseViewModel
         * subclasses rather than one per instance. showSnackbar and showAlertDialog write here.
         */
        private val snackbarMessages = SingleLiveEvent<SnackBarMessage>()
        private val alertDialogMessages = SingleLiveEvent<AlertDialogMessage>()

        val snackbarEvents: SingleLiveEvent<BaseViewModel.SnackBarMessage>
            get() {
                return snackbarMessages
            }

        val alertDialogEvents: SingleLiveEvent<BaseViewModel.AlertDialogMessage>
            get() {
                return alertDialogMessages
            }

        // The snackbar channel under the other names its callers use.
        val events: SingleLiveEvent<BaseViewModel.SnackBarMessage>
            get() = snackbarMessages

        /**
         * Returns the same object as snackbarEvents and events.
         */
        fun getSnackbarMessages(): SingleLiveEvent<BaseViewModel.SnackBarMessage> = snackbarMessages

        fun snackBarEvent(): SingleLiveEvent<BaseViewModel.SnackBarMessage> = snackbarMessages
    }
}
