/*
 * Shows the tracker screen for users without premium. It binds a TrackerActivationViewModel taken
 * from the activity scope, so it is the same instance that other fragments of that activity get.
 * onCreateView inflates the binding, assigns and binds the view model, runs the base onDataReady
 * and observeViewModel hooks, then logs an entry analytics event.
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
import app.databinding.FragmentTrackerNoPremiumBinding
import app.navigation.BaseViewModelFragment
import app.viewmodel.TrackerActivationViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TrackerNoPremiumFragment : BaseViewModelFragment() {
    private lateinit var binding: FragmentTrackerNoPremiumBinding

    private val logger:Logger = LoggerFactory.getLogger(TrackerNoPremiumFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackerNoPremiumBinding.inflate(inflater, container, false)
        val view = binding.root

        var activationViewModel: TrackerActivationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TrackerActivationViewModel::class.java)
        viewModel = activationViewModel
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        onDataReady()
        observeViewModel()


        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.trackerNoPremiumEntered)
        return view
    }


    /**
     * Links the toolbar to the navigation controller, so its up button and title follow the
     * navigation graph.
     */
    override fun initListeners() {
        val toolbar = binding.trackerAppBar.toolbar
        toolbar.setupWithNavController(findNavController())
    }

    /**
     * Logs the cancel event before delegating, so the event is recorded before the base class
     * leaves the screen.
     */
    override fun navigateUp() {
        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.trackerNoPremiumCancel)
        super.navigateUp()
    }

}
