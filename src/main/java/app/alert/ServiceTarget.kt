/*
 * Shows a non-cancelable dialog where the user must tick a terms checkbox, and may tick a
 * marketing-consent one, before continuing. The result goes to the hosting activity, which must
 * implement LegalCheckDialogListener. onCreateDialog inflates the binding, builds link text from
 * two remote-config URLs and wires the checkboxes, while updateAcceptButton keeps the positive
 * button disabled and relabelled until the terms box is ticked. The close icon opens a second
 * dialog that either ticks the terms box or reports a negative click.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.RemoteConfigService
import app.databinding.LegalCheckBinding
import app.service.UserProfileService
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ServiceTarget : DialogFragment() {
    private val logger: Logger = LoggerFactory.getLogger(ServiceTarget::class.java)
    /**
     * Assigned in onAttach from the hosting activity, so the click handlers can use it once the
     * fragment is attached.
     */
    private lateinit var listener: LegalCheckDialogListener
    private lateinit var view: View
    private lateinit var dialog: AlertDialog
    private var binding: LegalCheckBinding? = null

    @Inject
    lateinit var consentManager: UserProfileService

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    interface LegalCheckDialogListener {
        fun onDialogPositiveClick(
            fragment: DialogFragment,
            termsAccepted: Boolean,
            marketingConsentAccepted: Boolean
        )

        fun onDialogNegativeClick(fragment: DialogFragment)
    }

    init {
        // Runs in the constructor, so remoteConfigService is filled before setupViews reads it
        // from onCreateDialog.
        AnalyticsApp.getAppComponent().injectServiceTarget(this)
    }

    private fun showTermsRequiredDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setMessage(R.string.alert_mustacceptterms_message)
            .setPositiveButton(R.string.general_accept) { di, i -> onAcceptTermsClicked(di, i) }
            .setNegativeButton(R.string.general_decline) { di, i -> onDeclineTermsClicked(di, i) }
        val termsDialog = builder.create()
        termsDialog.show()
    }

    private fun onAcceptTermsClicked(dialog: DialogInterface, i: Int) {
        // Ticking the box fires onAcceptCheckedChanged, which enables the main dialog's positive
        // button.
        checkAcceptTerms()
        dialog.dismiss()
    }

    private fun onDeclineTermsClicked(dialog: DialogInterface, i: Int) {
        // Declining reports a negative click to the activity; this handler closes only the small
        // dialog, not the main one.
        listener.onDialogNegativeClick(this)
        dialog.dismiss()
    }

    private fun updateAcceptButton(): Boolean {
        return if (binding!!.cbAcceptTerms.isChecked) {
            setAcceptButtonEnabled(true)
            true
        } else {
            setAcceptButtonEnabled(false)
            false
        }
    }

    private fun checkAcceptTerms() {
        binding!!.cbAcceptTerms.setChecked(true)
    }

    /**
     * getButton yields null until the AlertDialog has been shown, hence the safe calls. The update
     * from onCreateDialog changes nothing, and the one in onResume applies the state after
     * DialogFragment has shown the dialog in onStart.
     */
    private fun setAcceptButtonEnabled(enabled: Boolean) {
        if (enabled) {
            dialog.getButton(Dialog.BUTTON_POSITIVE)?.alpha = 1.0f
            dialog.getButton(Dialog.BUTTON_POSITIVE)?.text = getText(R.string.general_continue)
        } else {
            // Unchecked: the button is dimmed, disabled and labelled with the not-agreed text,
            // which is also its label at creation.
            dialog.getButton(Dialog.BUTTON_POSITIVE)?.alpha = 0.6f
            dialog.getButton(Dialog.BUTTON_POSITIVE)?.text = getText(R.string.consent_notagreed)
        }
        dialog.getButton(Dialog.BUTTON_POSITIVE)?.setEnabled(enabled)
    }

    private fun setupViews() {
        val termsurl = remoteConfigService.getStringValue("terms_url")
        val privacyurl = remoteConfigService.getStringValue("privacy_url")
        // The flags overload of Html.fromHtml exists from API 24 onward; older versions use the
        // single-argument form. The <br> tags split the text into the policy sentence followed by
        // one link line per URL, and each URL also serves as its own link text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding!!.tvTerms.text = Html.fromHtml(getString(R.string.login_termspolicies) + " <br><a href=\"" + termsurl + "\">" + termsurl + "</a> \n<br><a href=\"" + privacyurl + "\">" + privacyurl + "</a>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding!!.tvTerms.text = Html.fromHtml(getString(R.string.login_termspolicies) + " <br><a href=\"" + termsurl + "\">" + termsurl + "</a> \n<br><a href=\"" + privacyurl + "\">" + privacyurl + "</a>")
        }
        binding!!.cbAcceptTerms.setOnCheckedChangeListener { buttonView, isChecked -> onAcceptCheckedChanged(buttonView, isChecked) }
        // Tapping the marketing label flips that checkbox, so the label acts as part of the
        // toggle.
        binding!!.tvAcceptMarketingConsent.setOnClickListener { view -> onMarketingRowClick(view) }
        binding!!.ivClose.setOnClickListener { view -> onTermsRowClick(view) }
    }

    private fun onAcceptCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateAcceptButton()
    }

    private fun onMarketingRowClick(view: View) {
        binding!!.cbAcceptMarketingConsent.setChecked(!binding!!.cbAcceptMarketingConsent.isChecked)
    }

    private fun onTermsRowClick(view: View) {
        showTermsRequiredDialog()
    }

    /**
     * Reports the current state of both checkboxes. The positive button is enabled only while the
     * terms box is ticked.
     */
    private fun onConsentConfirmClick(dialog: DialogInterface, def: Int) {
        listener.onDialogPositiveClick(
            this@ServiceTarget,
            binding!!.cbAcceptTerms.isChecked,
            binding!!.cbAcceptMarketingConsent.isChecked
        )
    }

    override fun onResume() {
        super.onResume()
        updateAcceptButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = LegalCheckBinding.inflate(LayoutInflater.from(activity))
        view = binding!!.root
        // Blocks back-press and outside-touch dismissal, so the main dialog closes only through
        // its positive button.
        isCancelable = false
        retainInstance = true
        setupViews()
        val builder = MaterialAlertDialogBuilder(requireContext())
        dialog = builder
            .setView(view)
            .setPositiveButton(R.string.consent_notagreed) { dialog, i -> onConsentConfirmClick(dialog, i) }
            .create()
        updateAcceptButton()
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = getActivity() as LegalCheckDialogListener
        } catch (e: ClassCastException) {
            // Replaces the bare cast failure with a message that names the activity lacking the
            // listener interface.
            throw ClassCastException((getActivity().toString() + " must implement LegalCheckDialogListener"))
        }
    }
}
