/*
 * Shows the user's profile screen and turns one-shot events from an activity-scoped
 * ProfileViewModel into Android actions: navigation, opening the options menu, requesting runtime
 * permissions, launching the image picker and passing a captured image to the view model for
 * upload. Permission state moves in a loop. applyPermissionStates copies the current grant
 * statuses into the view model, and the view model emits a request code. The fragment then
 * requests those permissions, and the result re-reads the statuses before asking the view model to
 * continue. A local broadcast receiver, live only between onResume and onPause, refreshes the view
 * model when medical data changes.
 */
package at.dalvinix.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import at.dalvinix.R
import app.databinding.FragmentProfileBinding
import app.navigation.AuthenticationActivityArgs
import app.navigation.NavigationFragment
import org.slf4j.LoggerFactory
import permission.PermissionHelper
import app.util2.ImagePicker
import app.viewmodel.ProfileViewModel
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ProfileFragment : NavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: FragmentProfileBinding

    private val logger = LoggerFactory.getLogger(ProfileFragment::class.java)
    private val REQUEST_IMAGE_CAPTURE = 32165
    /**
     * Both request codes are matched against the codes that come back in onActivityResult and
     * onRequestPermissionsResult, so the permission follow-up runs only when the view model's
     * intEvents emits 2112.
     */
    private val REQUEST_IMAGE_PERMISSION = 2112

    /**
     * Holds the file created for the camera picture between launching the picker and
     * onActivityResult, where it is passed back to ImagePicker to read the result.
     */
    private var photoFile: File? = null

    /**
     * Only calls refresh, so viewModel must already be set in onCreateView; that holds because the
     * receiver is registered in onResume, later in the lifecycle.
     */
    private val medicalDataUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        val view = binding.root

        // Scoped to the activity, so this ProfileViewModel instance is shared with other fragments
        // of the same activity and outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Must run after viewModel is set, because it writes each permission's current status into
        // the view model's permissionStatuses.
        applyPermissionStates()
        observeViewModel()
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_sign_out -> {
                // Returning true marks the sign-out item as handled; other items fall through to
                // the default handling.
                viewModel.login()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if(requestCode == REQUEST_IMAGE_PERMISSION) {
                // Statuses are re-read first so hasPermission sees the answer the user just gave.
                applyPermissionStates()
                if(viewModel.hasPermission()) {
                    viewModel.checkPremiumPermission()
                } else {
                    logger.warn("User declined permissions to add profile image.")
                }
            }
        } catch (e: Exception) {
            // Any exception here is logged and swallowed, so a failure stops the profile image
            // flow without crashing the screen.
            logger.error("Error onRequestPermissionsResult! Can't open picture intent due to error on permission request.", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the pair balanced; updates broadcast
        // while paused are not received, and the refresh in onViewCreated covers the first load.
        registerMedicalDataReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterMedicalDataReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        viewModel.refresh()
    }

    /**
     * permissionStatuses maps a request code to a map keyed by permission name; destructuring each
     * inner entry takes its key, so every permission under every code gets its live status from
     * PermissionHelper.
     */
    fun applyPermissionStates() {
        viewModel.permissionStatuses.forEach {
                (requestCode, permissions) ->
            permissions.forEach { (permission) ->
                viewModel.putPermissionStatus(
                    requestCode,
                    permission,
                    PermissionHelper.getPermissionStatus(requireActivity(), permission))
            }
        }
    }

    fun observeViewModel() {
        // loginEvent (the image permissions are granted) starts the camera, navigateEvent
        // triggers sign-out handling, registerEvent opens the menu, registerMode opens
        // authentication.
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner, Observer { handleNavigationEvent(it) })
        viewModel.loginEvent.observe(viewLifecycleOwner, Observer { handleAddProfileImageEvent(it) })
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer { handleSignedOutEvent(it) })
        viewModel.registerEvent.observe(viewLifecycleOwner, Observer { handleOpenMenuEvent(it) })
        viewModel.intEvents.observe(viewLifecycleOwner, Observer { handleRequestPermissionsEvent(it) })
        viewModel.registerMode.observe(viewLifecycleOwner, Observer { handleOpenAuthenticationEvent(it) })
    }


    private fun registerMedicalDataReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            medicalDataUpdatedReceiver,
            IntentFilter("at.dalvinix.medicaldata.updated"))
    }

    private fun unregisterMedicalDataReceiver() {
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(medicalDataUpdatedReceiver)
    }

    private fun dispatchTakePictureIntent() {
        try {
            // If creating the file throws, the error is logged and the picker is still launched
            // with whatever photoFile already holds.
            photoFile = ImagePicker.createImageFile(requireActivity())
        } catch (e: IOException) {
            logger.error("Error on creating image file.", e)
        }
        startActivityForResult(ImagePicker.createPickerIntent(activity, photoFile, false), REQUEST_IMAGE_CAPTURE)
    }

    private fun requestImagePermissions(requestCode: Int) {
        // 0 stands for no request; handleRequestPermissionsEvent maps a null event to 0.
        if(requestCode == 0) {
            return
        }
        try {
            // The permission names are the keys stored under this code; a code with no entry
            // yields null, the !! then throws, and the catch logs it.
            val requiredPermissions = viewModel.permissionStatuses[requestCode]?.let { it.keys.toTypedArray() }
            requestPermissions(requiredPermissions!!, requestCode)
        } catch (e: Exception) {
            logger.error("Error onRequestPermission!", e)
        }
    }

    private fun showOptionsMenu() {
        requireActivity().openOptionsMenu()
    }

    private fun handleOpenAuthenticationEvent(register: Boolean?) {
        logger.debug("Open authentication activity event received. $register")
        if(register!=null) {
            navigateToAuthentication(register)
        }
    }

    private fun navigateToAuthentication(register: Boolean) {
        val args = AuthenticationActivityArgs(register)
        val navBuilder = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)

        val host = requireActivity()
        // Uses the activity's NavController on host_fragment rather than this fragment's, passing
        // the register flag as arguments together with the default navigation animations.
        Navigation.findNavController(host, R.id.host_fragment)
            .navigate(R.id.navigation_authentication_activity, args.toBundle(), navBuilder.build())
    }

    private fun handleNavigationEvent(navDirection: NavDirections?) {
        if(navDirection == null) {
            return
        }
        findNavController().navigate(navDirection)
    }

    private fun handleOpenMenuEvent(event: Unit?) {
        logger.debug("Open menu")
        showOptionsMenu()
    }

    /**
     * Assumes the host activity is a NavigationActivity; any other host makes the cast throw.
     */
    private fun handleSignedOutEvent(event: Unit?) {
        logger.debug("Signed out event received")
        (activity as NavigationActivity).checkAuthenticationRequired()
    }

    private fun handleAddProfileImageEvent(event: Unit?) {
        logger.debug("Add profile image")
        dispatchTakePictureIntent()
    }

    private fun handleRequestPermissionsEvent(event: Int?) {
        logger.debug("Request permissions to add image")
        requestImagePermissions(event?:0)
    }

    fun setupToolbar() {
        val activity: AppCompatActivity = (activity as AppCompatActivity)
        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Only an explicit false enables the menu: with the flag null or true no menu is created,
        // and because this runs once in onViewCreated, later changes to the flag do not add or
        // remove it.
        if(viewModel.loggedInFlag.value == false) {
            this.setHasOptionsMenu(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful capture for 32165 is handled; cancelled results, other request codes
        // and a null image are all ignored.
        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val image = ImagePicker.getImageFromResult(activity, resultCode, data, photoFile)
            if(image != null) {
                viewModel.uploadProfilePicture(image)
            }
        }
    }

}
