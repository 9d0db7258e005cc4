package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentTrackerActivationBinding
import app.navigation.BaseViewModelFragment
import app.viewmodel.TrackerActivationViewModel

/**
 * First step of a tracker activation: while the user's subscription is fetched the screen shows
 * the loading overlay, then the view model routes on (web checkout subscription: the scan screen;
 * an app store subscription: the wrong-provider screen; none: the no-premium screen).
 */
class TrackerActivationFragment : BaseViewModelFragment() {

    private lateinit var binding: FragmentTrackerActivationBinding

    /** Set once the subscription was read: coming back to this screen from the next one does not route again. */
    private var subscriptionRead = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // the fragment's members are injected once it is created, so the view model is fetched here
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TrackerActivationViewModel::class.java]
        // The flag covers a view rebuilt on the same instance, such as coming back from the next
        // screen. A non-null savedInstanceState covers a recreated fragment, whose flag starts
        // false again. Either way the subscription is not fetched and routed a second time.
        if (!subscriptionRead && savedInstanceState == null) {
            subscriptionRead = true
            viewModel.refreshSubscription()
        }
        binding = FragmentTrackerActivationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeViewModel()
        return binding.root
    }

    override fun initListeners() {
        binding.headerBinding.toolbar.setupWithNavController(findNavController())
    }
}
