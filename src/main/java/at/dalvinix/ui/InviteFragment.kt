/*
 * Runs the referral invite screen by turning ReferralViewModel LiveData events into UI actions. It
 * inflates a data-bound layout and takes a ReferralViewModel from the activity scope. A layout
 * event opens a closable dialog, and a toast message becomes a long toast. Invite data opens a
 * ShareDialogFragment, and the terms and email events start activities. The share dialog reports
 * back through shareCallback, which records a send success or cancellation with
 * firebaseAnalyticsTracker. viewModel must be assigned in onCreateView before observeViewModel
 * runs, because every observer reads it.
 */
package at.dalvinix.ui

import app.alert.ShareDialogFragment
import analytics.AnalyticsEvents
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import at.dalvinix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.FragmentInviteBinding
import javax.inject.Inject
import app.model2.TrackingConfig
import app.model2.TrackingCallback
import app.network.UiText
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.viewmodel.ReferralViewModel

class InviteFragment : BaseNavigationFragment() {

    /**
     * Set by injection and used only to build the ReferralViewModel; reading it before injection
     * throws, since it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ReferralViewModel
    private lateinit var binding: FragmentInviteBinding

    private val logger: Logger = LoggerFactory.getLogger(InviteFragment::class.java)

    /**
     * Handed to the ShareDialogFragment created in openShareDialog. A true isSent logs a success,
     * while false and a reset both log a cancellation, so a reset counts as a cancelled send.
     */
    private val shareCallback = object : TrackingCallback {
        override fun onTrackingChanged(isSent: Boolean) {
            if (isSent) {
                firebaseAnalyticsTracker.track(AnalyticsEvents.referralSendSuccess)
            } else {
                firebaseAnalyticsTracker.track(AnalyticsEvents.referralSendCancelled)
            }
        }

        override fun onTrackingReset() {
            firebaseAnalyticsTracker.track(AnalyticsEvents.referralSendCancelled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false)
        val view = binding.root

        // Using requireActivity() as owner returns the same ReferralViewModel instance to this
        // fragment after view recreation and to other fragments of the activity that ask for it.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[ReferralViewModel::class.java]

        // Tying the binding to viewLifecycleOwner stops layout expressions from updating once the
        // view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupViews()
        observeViewModel()

        return view
    }

    override fun initListeners() {
        // Lets the toolbar take its title and up button from the fragment's NavController.
        binding.toolbar.toolbar.setupWithNavController(findNavController())
    }

    override fun initViews() {
    }

    fun setupViews() {
    }

    fun observeViewModel() {
        // Every observer here uses viewLifecycleOwner, so each is removed with the view and
        // registered again on the next onCreateView.
        viewModel.layoutEvent.observe(viewLifecycleOwner) { onDialogLayoutChanged(it) }
        viewModel.toastMessages.observe(viewLifecycleOwner) { showMessage(it) }
        // A null InviteData returns from the lambda without opening a dialog.
        viewModel.inviteEvent.observe(viewLifecycleOwner) { openShareDialog(it ?: return@observe) }
        viewModel.termsEvent.observe(viewLifecycleOwner) { launchIntent() }
        viewModel.emailEvent.observe(viewLifecycleOwner) { sendSupportMail() }
    }

    private fun showLayoutDialog(layoutId: Int) {
        val inflator = layoutInflater
        // The null parent is used because the alert dialog, not a view group, hosts the inflated
        // layout.
        val dialog = inflator.inflate(layoutId, null)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setView(dialog)
            .setNegativeButton(R.string.general_close) { di, r -> dismissDialog(di, r) }

        val finalDialog = builder.create()
        finalDialog.show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun onDialogLayoutChanged(integer: Int?) {
        if (integer == null) return
        showLayoutDialog(integer)
    }

    private fun showMessage(error: UiText?) {
        if (error != null) {
            // resolve turns the UiText into text with the current context; requireContext() throws
            // if the fragment is not attached.
            Toast.makeText(context, error.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
    }

    private fun launchIntent() {
        val intent = applicationService.getTermsIntent()
        // getTermsIntent may return null, and then no activity is started.
        if (intent != null) startActivity(intent)
    }

    private fun sendSupportMail() {
        logger.info("User want to send us mail for invitation gift!")

        val addressTo = getString(R.string.general_supportmail)
        val subject = getString(R.string.referral_mailsubject)
        // The third argument is null here, where MoreFragment passes its title parameter.
        val shareIntent = applicationService.createEmailIntent(addressTo, subject, null)

        val title = getString(R.string.more_help_title)
        // The chooser lets the user pick which mail app sends the message.
        startActivity(Intent.createChooser(shareIntent, title))
    }

    private fun openShareDialog(data: ReferralViewModel.InviteData) {
        // Open share dialog with the referral information
        try {
            // Creating a labeled record for the invitation
            val record = TrackingConfig()
            // The record carries the invite URL as label, an empty code, and the resolved subject
            // text as name.
            record.setLabel(data.contentUrl)
            record.setCode("")
            record.setName(data.subject.resolve(requireContext()))

            // Creating dialog for sharing
            val subject = getString(R.string.referral_subtitle)
            // The subtitle template gets an empty string as first argument and data.percentage as
            // second; if the template needs more arguments, String.format throws and the catch
            // below logs it.
            val formatted = String.format(subject, "", data.percentage)
            val dialog = ShareDialogFragment.newInstanceWithCallback(record, formatted, shareCallback)
            // The dialog goes into parentFragmentManager, so it is shown beside this fragment
            // rather than inside it; dialog.tag is still null here because show assigns the tag.
            dialog.show(parentFragmentManager, dialog.tag)
        } catch (e: Exception) {
            // Unable to share
            logger.error("Error on open share dialog!", e)
        }
    }
}
