/*
 * Shows the "more" menu screen, backed by a MenuViewModel from the activity scope, and reacts to
 * three of its LiveData streams. Navigation directions go to the fragment's NavController, and
 * ready-made intents are started. An emission on the navigation stream opens a chooser to write a
 * support email. Null directions or intents are ignored. The view model is created in onCreateView
 * before the observers that depend on it are registered.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import at.dalvinix.R
import app.databinding.FragmentMoreBinding
import javax.inject.Inject
import app.navigation.NavigationFragment
import app.viewmodel.MenuViewModel

class MoreFragment : NavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MenuViewModel
    private lateinit var binding: FragmentMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        val view = binding.root

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MenuViewModel::class.java]

        // The binding uses the fragment itself as lifecycle owner, so layout bindings stay active
        // until the fragment is destroyed, while the observers below stop with the view.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupViews()
        observeViewModel()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setupViews() {
    }

    fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { p -> navigateTo(p) }
        viewModel.navigationIntents.observe(viewLifecycleOwner) { i -> launchIntent(i) }
        // The emitted value is ignored, so every emission opens the support mail.
        viewModel.navigation.observe(viewLifecycleOwner) { openSupportMail() }
    }

    private fun sendSupportMail(title: String?) {
        val addressTo = getString(R.string.general_supportmail)
        val subject = getString(R.string.general_supportsubject_android)
        // title is passed straight through as the third argument; openSupportMail always passes
        // null.
        val shareIntent = applicationService.createEmailIntent(addressTo, subject, title)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.more_help_title)))
    }

    private fun navigateTo(q: NavDirections?) {
        if (q == null) return
        // navigate throws if the action in the directions is not valid from the current
        // destination.
        findNavController().navigate(q)
    }

    private fun launchIntent(intent: Intent?) {
        if (intent == null) return
        startActivity(intent)
    }

    private fun openSupportMail() {
        sendSupportMail(null)
    }
}
