/*
 * Base for fragments driven by a TrackerActivationViewModel. A subclass assigns viewModel, then
 * calls observeViewModel once its view exists. From then on, the view model's LiveData events
 * drive navigation, long toasts, a support email chooser, back navigation and opening the web
 * checkout. Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 * Calling observeViewModel twice for one view registers every observer twice.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.viewmodel.TrackerActivationViewModel
import at.dalvinix.R
import at.dalvinix.ui.BaseNavigationFragment
import javax.inject.Inject
import org.slf4j.LoggerFactory

abstract class BaseViewModelFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: TrackerActivationViewModel

    private val logger = LoggerFactory.getLogger(BaseViewModelFragment::class.java)

    override fun initViews() {
    }

    open fun observeViewModel() {
        viewModel.throttledNavigationEvents.observe(viewLifecycleOwner) { directions ->
            if (directions == null)
                return@observe

            try {
                // If navigate throws, for example because the directions don't fit the current
                // destination, the error is logged and the screen stays where it is.
                findNavController().navigate(directions)
            } catch (e: Exception) {
                logger.error("Can't navigate to $directions!", e)
            }
        }

        viewModel.toastMessages.observe(viewLifecycleOwner) { message ->
            if (message == null)
                return@observe

            Toast.makeText(activity, message.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }

        viewModel.contactSupportEvent.observe(viewLifecycleOwner) {
            sendSupportEmail(message = null)
        }

        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            navigateUp()
        }

        viewModel.customToken.observe(viewLifecycleOwner) { endpoint ->
            if (endpoint.isNullOrEmpty()) return@observe
            openWebapp(endpoint)
        }
    }

    /**
     * Open so a subclass can change what a cancel event does.
     */
    protected open fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Empty default that subclasses may override.
     */
    open fun onDataReady() {

    }

    /**
     * Builds the mail intent through applicationService from the support address and subject
     * strings. It is wrapped in a chooser so the user picks the mail app.
     */
    private fun sendSupportEmail(message: String?) {
        val emailAddress = getString(R.string.general_supportmail)
        val subject = getString(R.string.general_supportsubject_android)
        val mailIntent = applicationService.createEmailIntent(emailAddress, subject, message)

        startActivity(Intent.createChooser(mailIntent, getString(R.string.more_help_title)))
    }

    private fun openWebapp(customToken: String) {
        try {
            val uri = Uri.parse("https://webapp.example/checkout#/")

            // create the intent for opening the checkout page of the webapp
            val paymentIntent = applicationService.buildWebAppPremiumIntent(customToken, uri)

            // A null intent means no checkout is opened. Any exception from building or starting
            // the intent is only logged.
            if (paymentIntent != null) {
                startActivity(paymentIntent)
            }
        } catch (ex: Exception) {
            logger.error("Error on open webapp!", ex)
        }
    }
}
