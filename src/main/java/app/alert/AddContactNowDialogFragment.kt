/*
 * Shows a bottom sheet that asks whether to add a contact now, and passes the tapped choice to the
 * listener given to newInstance. setupDialog inflates the layout, wires the two buttons, opens the
 * sheet expanded and dismisses the fragment when the sheet is swiped hidden. Each button handler
 * calls the listener first and dismisses afterwards.
 */
package app.alert

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import at.dalvinix.R
import org.slf4j.LoggerFactory

class AddContactNowDialogFragment : BottomSheetDialogFragment() {
    private var notNowButton: Button? = null
    private var addContactButton: Button? = null
    /**
     * Only newInstance sets this, and it is kept in this field rather than in the arguments
     * Bundle. A fragment the system re-creates from saved state starts with it null.
     */
    private var listener: AddContactNowListener? = null

    interface AddContactNowListener {
        fun onNotNow()
        fun onAddContact()
    }

    private fun onNotNowClicked() {
        // With no listener the tap is ignored and the sheet stays open. Neither choice is reported
        // and the sheet is not dismissed.
        if (listener == null) return
        listener!!.onNotNow()
        dismiss()
    }

    private fun onAddContactClicked() {
        if (listener == null) return
        listener!!.onAddContact()
        dismiss()
    }

    private fun onNotNowButtonClick(v: View) {
        onNotNowClicked()
    }

    private fun onAddContactButtonClick(v: View) {
        onAddContactClicked()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(context, R.layout.layout_add_contact_now, null)
        dialog.setContentView(view)
        notNowButton = view.findViewById(R.id.btnNotNow)
        addContactButton = view.findViewById(R.id.btnAddContact)
        notNowButton?.setOnClickListener { onNotNowButtonClick(it) }
        addContactButton?.setOnClickListener { onAddContactButtonClick(it) }
        // After setContentView the inflated view sits inside the bottom sheet container of a
        // CoordinatorLayout, whose layout params hold the BottomSheetBehavior. A missing parent
        // throws here, and layout params of another type fail the cast.
        val layoutParams = (view.parent
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")) as View?
        val behavior = ((layoutParams!!
            .layoutParams ?: throw NullPointerException("null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")) as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            // Open fully expanded and dismiss once the sheet gets hidden
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the hidden state dismisses the fragment; collapsing or a partial drag
                    // leaves it open.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // Clears the container's background so that only the inflated layout's own background is
        // drawn.
        val parent = view.parent
        if (parent == null) throw NullPointerException("null cannot be cast to non-null type android.view.View")
        (parent as View).setBackgroundColor(
            requireContext().getColor(android.R.color.transparent)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(AddContactNowDialogFragment::class.java)
        fun newInstance(listener: AddContactNowListener?): AddContactNowDialogFragment {
            val f =
                AddContactNowDialogFragment()
            f.listener = listener
            return f
        }
    }
}
