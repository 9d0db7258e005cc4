/*
 * Binds the layout to a fragment-scoped NotificationSettingsViewModel, tells it which setting the
 * navigation argument names, and loads that setting's switch state. Changes are pushed with
 * syncSettings on each pause. A register event from the view model opens the authentication
 * activity on its register screen. The toolbar title comes from the same argument, and the toolbar
 * follows the nav controller for up navigation.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentNotificationSettingBinding
import app.navigation.AuthenticationActivityArgs
import app.navigation.NotificationSettingFragmentArgs
import app.viewmodel.NotificationSettingsViewModel
import at.dalvinix.R
import javax.inject.Inject

/**
 * One notification setting (its title is the argument) with a mail and a push switch. The changed
 * medium is stored and sent to the server when the screen is left.
 */
class NotificationSettingFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationSettingsViewModel
    private lateinit var binding: FragmentNotificationSettingBinding

    private val args: NotificationSettingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationSettingsViewModel::class.java]
        // Without a lifecycle owner, the LiveData used in the layout's bindings would not update
        // the switches.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The setting must be chosen before the switches are loaded from the stored settings.
        viewModel.setCurrentSetting(args.title)
        viewModel.loadSettings()
        // Observed with the view lifecycle, so the observer is removed together with the view.
        viewModel.registerEvent.observe(viewLifecycleOwner) { openRegistration() }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when the user navigates away, so sending the app to the
        // background also syncs the changes.
        viewModel.syncSettings()
    }

    override fun initViews() {
        binding.headerLayout.toolbarTitle.text = args.title
    }

    override fun initListeners() {
        binding.headerLayout.toolbar.setupWithNavController(findNavController())
    }

    private fun openRegistration() {
        // The argument true makes AuthenticationActivity start on the register screen instead of
        // sign-in. The host fragment's controller is used because the activity lives in the main
        // graph.
        Navigation.findNavController(requireActivity(), R.id.host_fragment).navigate(
            R.id.navigation_authentication_activity,
            AuthenticationActivityArgs(true).toBundle(),
            NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
        )
    }
}
