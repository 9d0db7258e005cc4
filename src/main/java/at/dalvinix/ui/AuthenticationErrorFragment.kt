/*
 * Shows an authentication error screen whose layout is bound to a view model taken from the
 * hosting activity's scope. onCreateView inflates the binding, gets the view model through the
 * injected factory and then subscribes to two LiveData streams. Any value on events finishes the
 * activity, and each non-null intent on appSettingsIntents is launched with startActivity.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import at.dalvinix.R
import app.databinding.FragmentAuthenticationErrorBinding
import app.viewmodel.SupportViewModel as AuthenticationErrorViewModel
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fragment to display authentication errors.
 */
class AuthenticationErrorFragment : BaseNavigationFragment() {

    private val logger: Logger = LoggerFactory.getLogger(AuthenticationErrorFragment::class.java)

    /**
     * Must be injected before onCreateView runs, because reading an unset lateinit there throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentAuthenticationErrorBinding
    private lateinit var viewModel: AuthenticationErrorViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_error, container, false)

        val view = binding.root

        // Scoped to the activity, so anything else in that activity that asks for this class gets
        // the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AuthenticationErrorViewModel::class.java)

        // Lets LiveData used in the layout's binding expressions refresh while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupViews()
        observeViewModel()

        return view
    }

    override fun initViews() {}

    override fun initListeners() {}

    fun setupViews() {}

    fun observeViewModel() {
        // Tied to the view lifecycle, so a recreated view does not stack duplicate observers.
        viewModel.events.observe(viewLifecycleOwner, Observer<Unit> {
            onFinishEvent()
        })

        viewModel.appSettingsIntents.observe(viewLifecycleOwner, Observer { intent ->
            onNavigateEvent(intent)
        })
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun onFinishEvent() {
        finishActivity()
    }

    private fun onNavigateEvent(intent: Intent?) {
        if (intent == null) {
            return
        }

        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        disableNavigation()
    }

}
