/*
 * Lists news entries from a WebAppViewModel in a RecyclerView and sends user actions back to that
 * view model, which comes from the activity scope. A BlogAdapter set in onViewCreated passes
 * tapped links to viewModel.openLink and skips null or empty ones. Each resume stamps the view
 * model with the current Date. A news update only tells the adapter its data changed, and
 * app-settings intents are started. Any value on the events stream navigates to the authentication
 * activity through the activity's host NavController.
 */
package at.dalvinix.ui

import app.adapter.BlogAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import at.dalvinix.R
import app.core.RemoteConfigService
import app.databinding.FragmentNewsBinding
import java.util.Date
import javax.inject.Inject
import app.navigation.AuthenticationActivityArgs
import app.navigation.NavigationFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.viewmodel.WebAppViewModel

class NewsFragment : NavigationFragment() {

    @Inject
    lateinit var repository: RemoteConfigService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val logger: Logger = LoggerFactory.getLogger(NewsFragment::class.java)

    private lateinit var viewModel: WebAppViewModel
    private lateinit var binding: FragmentNewsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        val view = binding.root

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[WebAppViewModel::class.java]

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupViews()
        observeViewModel()

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model gets a fresh timestamp each time the screen
        // returns, not only when it is first created.
        viewModel.setDate(Date())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created; its click lambda returns early for
        // a null or empty string, so openLink only receives non-empty text.
        binding.recyclerView.adapter = BlogAdapter { s ->
            if (s == null || s.isEmpty()) return@BlogAdapter
            viewModel.openLink(s)
        }
    }

    fun setupViews() {
    }

    fun observeViewModel() {
        viewModel.news.observe(viewLifecycleOwner) { refreshList(it) }
        viewModel.appSettingsIntents.observe(viewLifecycleOwner) { launchIntent(it) }
        // This observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) {
            // The event value is ignored, and any emission opens authentication with running set
            // to true.
            onLoginRequested()
        }
    }

    private fun openAuthentication(running: Boolean) {
        // Get target controller
        val navController = requireActivity().findNavController(R.id.host_fragment)

        // Build arguments
        val arguments = AuthenticationActivityArgs(running).toBundle()
        // Single-top avoids stacking a second copy when the authentication destination is already
        // on top; the four animations are the navigation library's default ones.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()

        // Navigate to the authentication activity
        navController.navigate(R.id.navigation_authentication_activity, arguments, options)
    }

    private fun refreshList(list: List<*>?) {
        // notifyDataSetChanged makes the RecyclerView rebind every visible row; the safe call does
        // nothing while no adapter is set.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun launchIntent(intent: Intent?) {
        // A null intent is skipped so that startActivity is never called with null.
        if (intent == null) return
        startActivity(intent)
    }

    private fun onLoginRequested() {
        openAuthentication(true)
    }
}
