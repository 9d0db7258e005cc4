/*
 * Shows the tracker screen for an account whose subscription comes from a different provider. It
 * reuses the activity-scoped TrackerActivationViewModel, so its state is shared with the other
 * activation screens. The view model is assigned and bound before onDataReady and observeViewModel
 * run. The screen logs an entry event when the view is created and a cancel event when the user
 * leaves by navigating up.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import analytics.AnalyticsEvents
import app.databinding.FragmentTrackerWrongSubscriptionProviderBinding
import app.navigation.BaseViewModelFragment
import app.viewmodel.TrackerActivationViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TrackerWrongSubscriptionProviderFragment : BaseViewModelFragment() {
    private lateinit var binding: FragmentTrackerWrongSubscriptionProviderBinding

    private val logger: Logger = LoggerFactory.getLogger(TrackerWrongSubscriptionProviderFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackerWrongSubscriptionProviderBinding.inflate(inflater, container, false)
        val view = binding.root

        var activationViewModel: TrackerActivationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TrackerActivationViewModel::class.java)
        viewModel = activationViewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        onDataReady()
        observeViewModel()

        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.trackerWrongProviderEntered)
        return view
    }


    /**
     * The toolbar's up navigation and title are driven by the navigation controller.
     */
    override fun initListeners() {
        binding.trackerAppBar.toolbar.setupWithNavController(findNavController())
    }

    /**
     * The cancel event is logged first, then the base class performs the navigation.
     */
    override fun navigateUp() {
        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.trackerWrongProviderCancel)
        super.navigateUp()
    }

}
