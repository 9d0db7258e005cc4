/*
 * Reports each screen to analytics on resume and can show an explanatory dialog before asking for
 * runtime permissions. The injected fields are lateinit, so injection must fill them before
 * onResume runs. The dialog's Continue button hands off to the platform permission request, whose
 * result comes back to the subclass under the given request code.
 */
package app.navigation

import analytics.FirebaseHelper
import app.injection.Injectable
import permission.PermissionState
import app.service.AppSettingsManager
import at.dalvinix.R
import com.google.android.gms.analytics.Tracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.Fragment
import org.slf4j.LoggerFactory
import javax.inject.Inject

abstract class BasePermissionFragment : Fragment(), Injectable {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var applicationService: AppSettingsManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseHelper

    private val logger = LoggerFactory.getLogger(BasePermissionFragment::class.java)

    override fun onResume() {
        super.onResume()

        // javaClass is the runtime subclass, so each concrete screen reports its own class name in
        // both fields.
        firebaseAnalyticsTracker.setScreen(
            activity = requireActivity(),
            screenName = javaClass.simpleName,
            screenClassOverride = javaClass.simpleName)
    }

    protected fun showPermissionInfo(requestCode: Int, layoutId: Int, permissionGroup: HashMap<String, PermissionState>) {
        try {
            val layoutInflater = this.layoutInflater
            val dialogView = layoutInflater.inflate(layoutId, null)

            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(true)
                .setView(dialogView)
                .setPositiveButton(R.string.general_continue) { dialog, _ ->
                    requestPermissions(permissionGroup.keys.toTypedArray(), requestCode)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.general_later) { dialog, _ -> dialog.dismiss() }
                .create().show()
        } catch (e: Exception) {
            // A failure is logged instead of crashing, for example requireContext on a fragment
            // that is no longer attached.
            logger.error("Error on show permission info!", e)
        }
    }
}
