/*
 * Builds the checklist from a fragment-scoped SafetyViewModel and reacts to three of its LiveData
 * streams. Navigation directions go to the NavController. A true accountCreated opens the
 * authentication activity for registration. Any batteryOptimizationOpen emission tries to open the
 * system battery optimisation settings. The observers are tied to the view's lifecycle, so they
 * end with the view and are registered again on each onCreateView.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.core.RemoteConfigService
import app.databinding.FragmentSafetyProfileBinding
import app.navigation.AuthenticationActivityArgs
import app.viewmodel.SafetyViewModel
import at.dalvinix.R
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * The safety profile checklist: each step shows whether it is done and opens the screen that
 * completes it; the steps are read again whenever the screen comes back.
 */
class SafetyProfileFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    private lateinit var viewModel: SafetyViewModel

    private lateinit var binding: FragmentSafetyProfileBinding

    private val logger = LoggerFactory.getLogger(SafetyProfileFragment::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_safety_profile, container, false)

        viewModel = ViewModelProvider(this, viewModelFactory)[SafetyViewModel::class.java]

        // The layout's LiveData is observed for the life of the view, not of the fragment, so it
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        observeViewModel()

        return binding.root
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.toolbarBinding.toolbar.setupWithNavController(findNavController())
    }

    override fun onResume() {
        super.onResume()
        // Contacts, medical data, bikes or the number may have changed on the screens opened from
        // here.
        viewModel.refreshProfileState()
    }

    private fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { handleNavigationEvent(it) }
        // Only an explicit true opens registration; false or null is ignored.
        viewModel.accountCreated.observe(viewLifecycleOwner) { if (it == true) openRegistration() }
        // The emitted value is not read: every emission leads to an attempt to open the settings.
        viewModel.batteryOptimizationOpen.observe(viewLifecycleOwner) { openBatteryOptimization() }
    }

    private fun handleNavigationEvent(event: NavDirections?) {
        event ?: return

        findNavController().navigate(event)
    }

    private fun openRegistration() {
        logger.debug("Open registration to create an account.")
        // Navigates by destination id with a bundle built from AuthenticationActivityArgs(true),
        // not through generated directions.
        findNavController().navigate(
            R.id.navigation_authentication_activity,
            AuthenticationActivityArgs(true).toBundle()
        )
    }

    private fun openBatteryOptimization() {
        // No intent when the app is already exempt from battery optimisation.
        val intent = applicationService.createBatteryOptimizationIntent() ?: return
        // A failure to start the settings screen, for example when no activity handles the intent,
        // is logged and not rethrown, so the screen stays open.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            logger.error("Error on open battery optimization settings!", e)
        }
    }
}
