/*
 * Shows a bottom sheet that offers to verify the user's number now or later, and passes the choice
 * to the listener given to newInstance. setupDialog inflates the layout, looks up both buttons
 * with non-null assertions, expands the sheet and dismisses the fragment once the sheet is swiped
 * hidden. A tap calls the listener and then dismisses; without a listener nothing happens.
 */
package app.alert

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import at.dalvinix.R
import org.slf4j.LoggerFactory

class ValidateNumberDialogFragment : BottomSheetDialogFragment() {
    private lateinit var verifyButton: Button
    private lateinit var notNowButton: Button
    /**
     * Only newInstance sets this, and it is not saved in the arguments Bundle, so it is null after
     * the system re-creates the fragment.
     */
    private var listener: ValidateNumberListener? = null

    interface ValidateNumberListener {
        fun onNotNow()
        fun onVerifyNumber()
    }

    private fun onNotNowClicked() {
        if (listener == null) return
        listener!!.onNotNow()
        dismiss()
    }

    private fun onVerifyNumberClicked() {
        if (listener == null) return
        listener!!.onVerifyNumber()
        dismiss()
    }

    private fun onNotNowButtonClick(v: View) {
        onNotNowClicked()
    }


    private fun onVerifyButtonClick(v: View) {
        onVerifyNumberClicked()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(context, R.layout.layout_validate_number_now, null)
        dialog.setContentView(view)
        // Both ids must exist in the layout; a missing one throws NullPointerException here
        // instead of leaving the lateinit field unset.
        verifyButton = view.findViewById<Button>(R.id.btnVerifyNumber)!!
        notNowButton = view.findViewById<Button>(R.id.btnNotNow)!!
        notNowButton.setOnClickListener { onNotNowButtonClick(it) }
        verifyButton.setOnClickListener { onVerifyButtonClick(it) }
        val parent = view.parent
        if (parent == null) throw NullPointerException("null cannot be cast to non-null type android.view.View")
        // The layout params of the wrapping container are CoordinatorLayout params, and they carry
        // the BottomSheetBehavior that controls expansion and hiding.
        val layoutParams =
            (parent as View).layoutParams ?: throw NullPointerException("null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            // Open fully expanded and dismiss once the sheet gets hidden
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // setBottomSheetCallback replaces any callback set earlier instead of adding another
            // one.
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // This is the same container as above. Making it transparent lets only the inflated
        // layout's background show.
        val contentParent = view.parent
        if (contentParent == null) throw NullPointerException("null cannot be cast to non-null type android.view.View")
        (contentParent as View).setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
    }

    companion object {
        private val logger =
            LoggerFactory.getLogger(ValidateNumberDialogFragment::class.java)
        fun newInstance(listener: ValidateNumberListener?): ValidateNumberDialogFragment {
            val fragment =
                ValidateNumberDialogFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
