/*
 * Drives tracker activation by scanning a code with the ZXing scanner and passing the scanned text
 * to the activity-scoped TrackerActivationViewModel as the IMEI. Creating the view binds the view
 * model and logs an entry event. Once the view exists, the tracker devices are loaded and a price
 * is chosen from the current subscription. Each showPremiumEvent emission opens the scanner, and
 * the result comes back through onActivityResult.
 */
package at.dalvinix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import analytics.AnalyticsEvents
import at.dalvinix.R
import app.databinding.FragmentTrackerScanBinding
import app.navigation.BaseViewModelFragment
import app.ui.FragmentIntentIntegrator
import app.viewmodel.BillingViewModel
import app.viewmodel.TrackerActivationViewModel
import com.google.zxing.integration.android.IntentIntegrator
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TrackerScanFragment : BaseViewModelFragment() {
    private lateinit var binding: FragmentTrackerScanBinding
    private val logger:Logger = LoggerFactory.getLogger(TrackerScanFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackerScanBinding.inflate(inflater, container, false)
        val view = binding.root

        val activationViewModel: TrackerActivationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TrackerActivationViewModel::class.java)
        viewModel = activationViewModel
        val billingViewModel: BillingViewModel = ViewModelProvider(requireActivity()).get(BillingViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        onDataReady()
        observeViewModel()

        firebaseAnalyticsTracker.logEvent(AnalyticsEvents.trackerActivateEntered)
        return view
    }


    /**
     * Adds to the base observers: every emission of showPremiumEvent, tied to the view's
     * lifecycle, launches the scanner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.showPremiumEvent.observe(viewLifecycleOwner, Observer<Unit> { this@TrackerScanFragment.launchScanner(it) })
    }


    override fun initListeners() {
        binding.trackerAppBar.toolbar.setupWithNavController(findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadTrackerDevices()

        updatePrice()

    }

    /**
     * Returns without scanning when the emitted value is null; otherwise starts the scan with the
     * beep off and the tracker prompt shown.
     */
    private fun launchScanner(it: Unit?) {
        it ?: return
        val integrator: IntentIntegrator = FragmentIntentIntegrator(this)
        integrator.setBeepEnabled(false)
        integrator.setPrompt(getString(R.string.tracker_activate_scannerprompt))
        integrator.initiateScan()
    }

    /**
     * Reads the subscription value once, without observing it, so a later change does not update
     * the price. Only an exact match on the token string selects the higher price; a null
     * subscription or any other token gets the lower one.
     */
    private fun updatePrice() {
        val subscriptionInfo = viewModel.subscriptionInfo.value
        if(subscriptionInfo?.productToken.equals("premium-2-year-subscription-2")){
            viewModel.setPrice("€39,99")
        }else{
            viewModel.setPrice("€24,99")
        }
    }

    /**
     * parseActivityResult gives null for request codes that are not the scanner's, and those go to
     * the base handler. A scanner result with null contents, as after a cancelled scan, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (scanResult != null) {
            scanResult.contents?.let {
                logger.info("Scan result: $it")
                viewModel.setImei(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

}
