/*
 * Shows a bottom sheet offering a positive and a negative action and reports the choice to an
 * ActionListener given through newInstance. setupDialog inflates the layout, binds the click
 * handlers with ButterKnife, opens the sheet fully expanded, dismisses it once it is dragged to
 * hidden, and makes the sheet's container transparent.
 */
package at.dalvinix.fragments

import android.app.Dialog
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import at.dalvinix.R
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.slf4j.LoggerFactory

class NoNumberVerifiedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance.
     */
    private var listener: ActionListener? = null

    interface ActionListener {
        fun onPositive()
        fun onNegative()
    }

    @OnClick
    fun onPositiveClick() {
        // Nothing happens without a listener. Otherwise the listener runs before dismiss().
        listener?.let {
            listener!!.onPositive()
            dismiss()
        }
    }

    @OnClick
    fun onNegativeClick() {
        // Calls the listener before dismiss(), as in onPositiveClick.
        listener?.let {
            listener!!.onNegative()
            dismiss()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.layout_validate_number_now, null)
        dialog.setContentView(contentView)

        // Bound after setContentView so the views to bind already exist.
        ButterKnife.bind(this, dialog)

        // The content's parent is the sheet container, and its CoordinatorLayout params carry the
        // behavior.
        val mBehavior = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = mBehavior.behavior
        if (behavior is BottomSheetBehavior<*>) {
            val bottomSheetBehavior = behavior
            // Expanded so the whole content shows at once instead of the peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // A swipe to hidden dismisses the dialog fragment itself.
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    companion object {

        private val logger = LoggerFactory.getLogger(NoNumberVerifiedBottomSheetDialogFragment::class.java)

        /**
         * A null listener is accepted, and then both buttons do nothing.
         */
        fun newInstance(listener: ActionListener?): NoNumberVerifiedBottomSheetDialogFragment {
            val fragment = NoNumberVerifiedBottomSheetDialogFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
