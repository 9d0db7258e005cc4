/*
 * Inflates the settings layout and binds it to a SettingsViewModel from the injected factory,
 * scoped to this fragment; the switches and actions live in the layout bindings. The only stream
 * observed is the view model's navigation directions, each passed to the NavController.
 * initListeners connects the toolbar to that controller.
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
import app.databinding.FragmentSettingsBinding
import app.viewmodel.SettingsViewModel
import at.dalvinix.R
import javax.inject.Inject

/**
 * Settings screen of the more menu: units, auto-pause, live logging and the other switches of
 * SettingsViewModel, the bike manufacturer refresh and the way to the notification settings.
 */
class SettingsFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
        // Without a lifecycle owner the layout's LiveData expressions would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeViewModel()
        return binding.root
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.toolbar.toolbar.setupWithNavController(findNavController())
    }

    private fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { navigateTo(it) }
    }

    private fun navigateTo(directions: NavDirections?) {
        // Null directions are dropped before navigate, which takes a non-null value.
        if (directions == null) return
        findNavController().navigate(directions)
    }
}
