/*
 * Inflates the notification settings layout and binds it to a NotificationSettingsViewModel2 from
 * the injected factory, scoped to this fragment so it is recreated with it. Each navigation
 * direction the view model emits goes to the NavController. onResume asks for a reload, and
 * initListeners connects the toolbar to the same controller.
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
import app.databinding.FragmentNotificationSettingsBinding
import app.viewmodel.NotificationSettingsViewModel2
import at.dalvinix.R
import javax.inject.Inject

/**
 * The list of notification settings, each with the medium (mail, push) it goes out by; a tap opens
 * the setting.
 */
class NotificationSettingsFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationSettingsViewModel2
    private lateinit var binding: FragmentNotificationSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationSettingsViewModel2::class.java]
        // Without a lifecycle owner the LiveData expressions in the layout would not update; here
        // the fragment, not its view, is that owner.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { navigateTo(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so a medium changed in a setting shows in the list.
        viewModel.loadNotificationSettings()
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.toolbar.toolbar.setupWithNavController(findNavController())
    }

    private fun navigateTo(directions: NavDirections?) {
        // A null direction does nothing, since navigate needs a non-null value.
        if (directions == null) return
        findNavController().navigate(directions)
    }
}
