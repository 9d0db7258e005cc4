/*
 * Hosts the emergency-contact screen: a five-page intro pager, a swipe-to-delete contact list, and
 * the runtime permission flow that contacts depend on. The view model is fetched in onCreateView
 * and must exist before anything else runs, because the cached permission states and the LiveData
 * observers both go through it. Events from the view model drive this class: navigation,
 * permission requests, opening the add-contact dialog, and launching the settings intent.
 * Permission results are written back into the view model, and may then activate the pending
 * contact. On pause, changed data is synced, and a local broadcast tells listeners in the same
 * process that the configuration changed.
 */
package at.dalvinix.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import at.dalvinix.R
import at.dalvinix.model.EmergencyContactModel
import app.adapter.EmergencyContactAdapter
import app.alert.AddContactDialogFragment
import app.databinding.FragmentEmergencyContactBinding
import app.navigation.EmergencyContactDescription3Fragment
import app.navigation.EmergencyContactDescription4Fragment
import app.navigation.EmergencyContactDescription5Fragment
import app.navigation.EmergencyContactFirstFragment
import app.navigation.EmergencyContactSecondFragment
import app.ui.SwipeDeleteHelper
import app.viewmodel.EmergencyContactsViewModel
import permission.PermissionHelper
import javax.inject.Inject
import org.slf4j.LoggerFactory
import config.PermissionGroups

class EmergencyContactFragment : BaseNavigationFragment() {

    /**
     * Must be injected before onCreateView runs, since it is read there to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity in onCreateView, so other fragments that ask the activity's provider
     * for this class get the same instance.
     */
    private lateinit var viewModel: EmergencyContactsViewModel

    private val logger = LoggerFactory.getLogger(EmergencyContactFragment::class.java)

    private lateinit var binding: FragmentEmergencyContactBinding
    private lateinit var pagerAdapter: EmergencyPagerAdapter

    /**
     * Opens the add-contact dialog on the parent fragment manager. Failures while building or
     * showing it are logged rather than crashing the screen.
     */
    private fun openAddContactDialog() {
        try {
            val dialog = AddContactDialogFragment.newInstance { contact -> onContactSaved(contact) }

            dialog.show(
                parentFragmentManager,
                dialog.tag,
            )
        } catch (e: Exception) {
            logger.error("Error on open add contact dialog!", e)
        }
    }

    /**
     * A null contact, for example from a cancelled dialog, is ignored, so only real contacts reach
     * the view model.
     */
    private fun onContactSaved(contact: EmergencyContactModel?) {
        contact ?: return

        viewModel.addContact(contact)
    }

    /**
     * Uses LocalBroadcastManager, so only receivers registered in this process for
     * EMERGENCY_CONFIG_UPDATED get the intent.
     */
    private fun sendEmergencyConfigUpdateBroadcast() {
        logger.debug("Sending emergency config update broadcast.")
        val intent = Intent(EMERGENCY_CONFIG_UPDATED)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    private fun setupViewPager() {
        // Uses childFragmentManager so the page fragments are owned by this fragment and not by
        // the activity.
        pagerAdapter = EmergencyPagerAdapter(childFragmentManager)

        binding.viewPager.adapter = pagerAdapter

        // Tabs are built from the adapter, and the true flag keeps them in step when the adapter's
        // data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
    }

    private fun handleNavigationEvent(event: NavDirections?) {
        event ?: return

        findNavController().navigate(event)
    }

    /**
     * A null event becomes 0, which requestPermission treats as "no request" and returns from at
     * once.
     */
    private fun handlePermissionRequestEvent(event: Int?) {
        logger.debug("Request permissions event received")
        requestPermission(event ?: 0)
    }

    private fun handleOpenAddContactEvent() {
        logger.debug("Open add contact form event received")

        openAddContactDialog()
    }

    private fun handleStartActivityEvent(intent: Intent?) {
        intent ?: return

        startActivity(intent)
    }

    /**
     * The request code picks the path. SMS and call codes go through showPermissionRationale with
     * their disclosure layout and permission group. Any other code requests every permission
     * cached for it in the view model. A code with no cached entry makes the !! throw, and the
     * catch below logs it.
     */
    private fun requestPermission(requestCode: Int) {
        if (requestCode == 0)
            return

        try {
            when (requestCode) {
                REQUEST_CODE_CONTACT_SMS_PERMISSION -> {
                    // Show rationale dialog before requesting SMS permissions
                    showPermissionRationale(
                        requestCode = requestCode,
                        layoutId = R.layout.layout_sms_permission_disclosure,
                        permissionGroup = PermissionGroups.smsPermissions
                    )
                }

                REQUEST_CODE_CONTACT_CALL_PERMISSION -> {
                    // Show rationale dialog before requesting call permissions
                    showPermissionRationale(
                        requestCode = requestCode,
                        layoutId = R.layout.layout_call_permission_disclosure,
                        permissionGroup = PermissionGroups.callPermissions
                    )
                }

                else -> {
                    // For all other permission requests, request without rationale
                    requestPermissions(
                        viewModel.permissionStatuses[requestCode]!!.keys.toTypedArray(),
                        requestCode
                    )
                }
            }
        } catch (e: Exception) {
            logger.error("Error onRequestPermission!", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_emergency_contact, container, false
        )

        val view = binding.root

        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[EmergencyContactsViewModel::class.java]

        // Ties binding updates to the view lifecycle, so LiveData bound in the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Runs after viewModel is assigned. Both this call and observeViewModel read the lateinit
        // field.
        updatePermissionStates()

        observeViewModel()

        return view
    }

    /**
     * Updates the UI state for all cached permission checks
     *
     * This method re-reads the current status of every permission cached in the [viewModel]
     * and stores it back, so the UI reflects the current permission states.
     */
    fun updatePermissionStates() {
        // Only request codes and permissions already in the cache are refreshed. Nothing new is
        // added, and the old status value is thrown away and replaced by a fresh check.
        viewModel.permissionStatuses.forEach { (requestCode, permissionStates) ->
            permissionStates.forEach { (permission, _) ->
                viewModel.putPermissionStatus(
                    requestCode,
                    permission,
                    PermissionHelper.getPermissionStatus(
                        requireActivity(),
                        permission
                    )
                )
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed with the view and are not added twice
     * when the view is recreated.
     */
    fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { handleNavigationEvent(it) }
        viewModel.intEvents.observe(viewLifecycleOwner) { handlePermissionRequestEvent(it) }
        viewModel.addContactEvent.observe(viewLifecycleOwner) { handleOpenAddContactEvent() }
        viewModel.appSettingsIntents.observe(viewLifecycleOwner) { handleStartActivityEvent(it) }
    }

    override fun onPause() {
        // The broadcast is sent only when syncToServer reports true, and it goes out before the
        // superclass pause runs.
        if (viewModel.syncToServer()) {
            sendEmergencyConfigUpdateBroadcast()
        }

        super.onPause()
    }

    /**
     * The base class is called and the cached states are refreshed first, so the UI shows the new
     * grants before any follow-up action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)

            // Update UI with new permission states
            updatePermissionStates()

            when (requestCode) {
                // Handle SMS permission result
                REQUEST_CODE_CONTACT_SMS_PERMISSION,
                // Handle call permission result
                REQUEST_CODE_CONTACT_CALL_PERMISSION -> {
                    // A single denial is enough to take this branch. For example, grantResults
                    // [GRANTED, DENIED] leads here even though one permission was granted.
                    if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                        for (permission in permissions) {
                            val shouldShowRationale =
                                shouldShowRequestPermissionRationale(permission)

                            // A false rationale flag is read as a permanent denial. The break
                            // makes sure the settings dialog is shown at most once per result.
                            if (!shouldShowRationale) {
                                // User has permanently denied the permission
                                viewModel.showPermissionSettingsDialog()
                                break
                            }
                        }
                    } else if (grantResults.isNotEmpty()) {
                        // All requested permissions are granted
                        if (viewModel.pendingContact != viewModel.createEmptyContactData())
                            viewModel.setContactActive(viewModel.pendingContact, true)

                        if (viewModel.isEmergencyCenterDisabled)
                            viewModel.setEmergencyCenterState(true)
                    }
                }
            }
        } catch (e: Exception) {
            logger.error(
                "Error onRequestPermissionsResult! Can't start action due to error on permission request.",
                e
            )
        }
    }

    override fun initListeners() {
        // Connecting the toolbar to the nav controller gives it the destination title and the up
        // navigation.
        val toolbar = binding.emergencyAppBar.toolbar
        toolbar.setupWithNavController(findNavController())
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewPager and TabLayout.
        setupViewPager()

        // The two lambdas pass the list's active and live-tracking toggles straight to the view
        // model for the tapped contact.
        val contactAdapter = EmergencyContactAdapter(
            { contact, isActive -> viewModel.setContactActive(contact, isActive) },
            { contact, isActive -> viewModel.setAutoLiveTracking(contact, isActive) }
        )
        // Initialize Swipe-to-Delete
        val swipeCallback = SwipeDeleteHelper.createSwipeCallback(object :
            SwipeDeleteHelper.OnItemRemovedListener {
            // The swiped adapter position is used directly as the view model's index, so the list
            // order must match the view model's order.
            override fun onItemRemoved(position: Int) {
                viewModel.removeContact(position)
            }
        })
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerList)
        binding.recyclerList.adapter = contactAdapter

        // Hide the action button while scrolling down, show it again while scrolling up
        binding.scrollContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // Scrolling down, for example from oldScrollY 200 to scrollY 300, slides the
                    // button down by its own height and fades it out. Equal positions leave it
                    // unchanged.
                    binding.actionButton.animate()
                        .translationY((binding.actionButton.height).toFloat())
                        .alpha(0.0f)
                }
                // Scrolling up brings the button back to its resting position and makes it fully
                // opaque.
                if (scrollY < oldScrollY) {
                    binding.actionButton.animate()
                        .translationY((0).toFloat())
                        .alpha(1.0f)
                }
            }
        )

        // Trigger data refresh when fragment view is created.
        viewModel.reloadConfig()

        // Define the initial message for the disclaimer.
        val message = getString(R.string.emergency_emergencycenter_regioninfo)

        // Supported emergency center countries from the ViewModel.
        val supportCountries =
            viewModel.emergencyCenterCountries()

        // Combine the message and supported countries to fill the disclaimer message.
        binding.titleText.text = String.format(message, supportCountries)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state,
     * and the other pages stay started.
     */
    inner class EmergencyPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * A null title leaves each tab without text.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        /**
         * Pages 0 to 4 each map to their own fragment. Any other index falls back to the first
         * page, although getCount keeps the pager within 0 to 4.
         */
        override fun getItem(page: Int): Fragment {
            return when (page) {
                0 -> EmergencyContactFirstFragment()
                1 -> EmergencyContactSecondFragment()
                2 -> EmergencyContactDescription3Fragment()
                3 -> EmergencyContactDescription4Fragment()
                4 -> EmergencyContactDescription5Fragment()
                else -> EmergencyContactFirstFragment()
            }
        }

        override fun getCount(): Int {
            return 5
        }
    }

    companion object {
        /**
         * These two codes choose the rationale paths in requestPermission and the follow-up
         * handling in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_CONTACT_SMS_PERMISSION = 2118
        private const val REQUEST_CODE_CONTACT_CALL_PERMISSION = 2119
        /**
         * The action string that receivers must register for to hear about configuration changes.
         */
        private const val EMERGENCY_CONFIG_UPDATED = "at.dalvinix.emergencyconfig.updated"
    }
}
