package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.LayoutIamwwdDialogBinding
import app.databinding.LayoutWwdinfrontDialogBinding
import app.model3.WwdStatus
import at.dalvinix.R

/**
 * The wrong-way warning shown over the ride screen while WWDWarningService speaks: the layout of
 * the warning type in the argument "at.dalvinix.WDWService.warningType" (a WwdStatus name), closed
 * with its close icon. The dismiss listener hears every close.
 */
class WdwDialog : DialogFragment() {

    interface DismissListener {
        fun onDismiss()
    }

    private var dismissListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Written under WARNING_TYPE as a WwdStatus name by the caller.
        val warningType = arguments?.getString(WARNING_TYPE)
        // Any other value, a missing argument included, shows the in-front layout.
        val root = if (warningType == WwdStatus.IAmWWD.name) {
            LayoutIamwwdDialogBinding.inflate(inflater).root
        } else {
            LayoutWwdinfrontDialogBinding.inflate(inflater).root
        }
        // A layout without ivClose gets no close icon handler.
        root.findViewById<View>(R.id.ivClose)?.setOnClickListener { dismiss() }
        return root
    }

    /**
     * Runs for every dismissal, including back press and touches outside, so the listener always
     * hears it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        /**
         * Callers must put the warning type under exactly this key.
         */
        const val WARNING_TYPE = "at.dalvinix.WDWService.warningType"
    }
}
