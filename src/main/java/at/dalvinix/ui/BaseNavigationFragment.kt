/*
 * Base for fragments shown inside NavigationActivity that controls the activity's bottom
 * navigation bar and reports each screen to analytics. onViewCreated runs the subclass's initViews
 * and then initListeners. onResume restores the bar, checks authentication and logs the screen.
 * disableNavigation and enableNavigation hand the bar's scroll-hiding behavior back and forth
 * through the bottomNavigationBehavior field, so enabling restores whatever disabling detached.
 * showPermissionRationale shows a disclosure dialog before asking for a permission group.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import at.dalvinix.R
import at.dalvinix.servicelayer.impl.SessionService
import analytics.FirebaseHelper
import app.injection.Injectable
import app.service.AppSettingsManager
import app.service.UserProfileService
import permission.PermissionState
import com.google.android.gms.analytics.Tracker
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.appcompat.view.ActionMode as NavigationEvent
import javax.inject.Inject
import org.slf4j.LoggerFactory

@Suppress("DEPRECATION")
abstract class BaseNavigationFragment : Fragment(), Injectable {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseHelper

    @Inject
    lateinit var applicationService: AppSettingsManager

    @Inject
    lateinit var userService: UserProfileService

    @Inject
    lateinit var sessionService: SessionService

    private val logger = LoggerFactory.getLogger(BaseNavigationFragment::class.java)

    /**
     * Holds the behavior detached by disableNavigation. Until then it is a fresh instance, so
     * enabling first attaches a new behavior.
     */
    private var bottomNavigationBehavior = HideBottomViewOnScrollBehavior<View>()
    private val bottomNavigationView : BottomNavigationView by lazy {
        // Looked up on first use in the hosting activity; the !! throws if that layout has no
        // bottom_navigation_view.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
    }

    abstract fun initViews()
    abstract fun initListeners()

    private fun getNavigationBehavior(): HideBottomViewOnScrollBehavior<View> {
        // Throws if the bar currently has no behavior (for example after disableNavigation) or a
        // different one. The callers catch this.
        return (bottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>
    }

    private fun clearNavigationBehavior() {
        (bottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            layoutParams.behavior = null
        }
    }

    private fun attachNavigationBehavior(){
        (bottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            layoutParams.behavior = bottomNavigationBehavior
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each screen re-applies the bar's look and the authentication
        // check. Analytics uses the runtime subclass name, not this base class.
        hideActivityNavigation()
        (activity as NavigationActivity).showBottomNavigation()
        (activity as NavigationActivity).checkAuthenticationRequired()
        firebaseAnalyticsTracker.setScreen(
            activity = requireActivity(),
            screenName = this.javaClass.simpleName,
            screenClassOverride = this.javaClass.simpleName
        )
    }

    open fun onNavigationEvent(event : NavigationEvent?){
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before listeners are attached, so listeners can refer to them.
        initViews()
        initListeners()
    }

    open fun disableNavigation() {

        try{
            val navigationBehavior = getNavigationBehavior()
            navigationBehavior.slideDown(bottomNavigationView)
            // The detached behavior is kept before it is cleared, so enableNavigation can put it
            // back. Clearing it stops scrolling from sliding the bar back in. A second call in a
            // row fails in getNavigationBehavior and is only logged.
            bottomNavigationBehavior = navigationBehavior

            clearNavigationBehavior()
        }
        catch (exception: Exception){
            logger.error("Error on disable navigation!", exception)
        }
    }

    open fun hideActivityNavigation(){
        (activity as NavigationActivity).setBottomNavigationCurve(false)
    }

    open fun enableNavigation() {

        try {
            // Attached before getNavigationBehavior is called, so the cast there finds a behavior.
            attachNavigationBehavior()
            getNavigationBehavior().slideUp(bottomNavigationView)
        }
        catch (exception: Exception){
            logger.error("Error on enable navigation!", exception)
        }
    }

    fun setupToolbar(toolbar: Toolbar) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Lets this fragment contribute items to the options menu of the toolbar it just made the
        // action bar.
        setHasOptionsMenu(true)
    }

    protected fun showPermissionRationale(requestCode: Int, @LayoutRes layoutId : Int, permissionGroup : HashMap<String, PermissionState>) {

        try {
            val inflater = layoutInflater
            // Inflated with no parent because the dialog becomes its container.
            val disclosureLayout = inflater.inflate(layoutId, null)

            val mapPermissionDisclosureDialog = MaterialAlertDialogBuilder(requireContext())
                .setCancelable(true)
                .setView(disclosureLayout)
                .setPositiveButton(R.string.general_continue) { dialog, _ ->
                    requestPermissions(
                        permissionGroup.keys.toTypedArray(),
                        requestCode
                    )
                    // Permissions are requested with the caller's code, so the result reaches this
                    // fragment's permission callback under that code. "Later" and cancelling
                    // request nothing.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.general_later) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

            mapPermissionDisclosureDialog.show()
        }
        catch (exception: Exception){
            logger.error("Error on show permission info!", exception)
        }
    }
}
