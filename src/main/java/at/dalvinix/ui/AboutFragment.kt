/*
 * Shows the about screen and turns one-shot events from the activity-scoped AboutViewModel into
 * outgoing intents for the terms page, a social page, the website and the store listing.
 * onCreateView binds the layout to the view model and registers the observers. Each handler builds
 * its intent through applicationService and logs failures instead of letting them propagate.
 */
package at.dalvinix.ui

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import javax.inject.Inject
import app.databinding.FragmentAboutBinding
import org.slf4j.LoggerFactory
import app.viewmodel.LinksViewModel as AboutViewModel
import analytics.SplashAlarmNames
import analytics.TrackerHelper

class AboutFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AboutViewModel
    private lateinit var binding: FragmentAboutBinding
    private val logger = LoggerFactory.getLogger(AboutFragment::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        val view: View = binding.getRoot()
        // The view model is scoped to the activity, so this fragment shares the instance with any
        // other fragment of the same activity that requests it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            AboutViewModel::class.java
        )
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        setupViews()
        observeEvents()
        return view
    }

    override fun initViews() {}
    override fun initListeners() {
        binding.aboutAppBar.toolbar.setupWithNavController(findNavController())
    }

    fun setupViews() {
    }

    fun observeEvents() {
        // These observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on the next onCreateView.
        viewModel.agbEvent.observe(viewLifecycleOwner) {
            logger.debug(
                "Open AGB event received!"
            )
            openAgb()
        }

        viewModel.facebookEvent.observe(viewLifecycleOwner) {
            logger.debug(
                "Open Facebook event received!"
            )
            openFacebook()
        }

        viewModel.websiteEvent.observe(viewLifecycleOwner) {
            logger.debug(
                "Open Website event received!"
            )
            openWebsite()
        }

        viewModel.rateAppEvent.observe(viewLifecycleOwner) {
            logger.debug(
                "Rate app event received!"
            )
            try {
                // Tries the market intent first; if no activity can handle it, the Play Store
                // intent is started instead.
                startActivity(applicationService.createMarketIntent())
            } catch (ignored: ActivityNotFoundException) {
                startActivity(applicationService.createPlayStoreIntent())
            }
        }
    }

    private fun openAgb() {
        val intent = applicationService.getTermsIntent()
        // When the terms intent is null, nothing happens and no screen view is tracked. Otherwise
        // the screen view is recorded before the activity starts.
        if (intent != null) {
            TrackerHelper.sendScreenView(tracker, SplashAlarmNames.agbScreenName)
            startActivity(intent)
        }
    }

    private fun openFacebook() {
        // Any exception, such as there being no app that handles the intent, is logged and the tap
        // is otherwise ignored.
        try {
            startActivity(applicationService.createFacebookIntent("https://www.facebook.com/examplepage/"))
        } catch (e: Exception) {
            logger.error("Error on openFacebook! ", e)
        }
    }

    private fun openWebsite() {
        try {
            startActivity(applicationService.createOpenUriIntent(Uri.parse("https://www.product.example")))
        } catch (e: Exception) {
            logger.error("Error on openWebsite! ", e)
        }
    }
}
