package at.dalvinix.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar

/** Hides or shows the bottom view based on scroll events and keeps a Snackbar on top of it.  */
class HideBottomViewWithSnackBarOnScrollBehavior<V : View> : HideBottomViewOnScrollBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Sets the Snackbar's own layout params so it sits above the bottom view; only applies when
     * the Snackbar is a direct child of a CoordinatorLayout.
     */
    private fun anchorToSnackbar(view: View, layout: Snackbar.SnackbarLayout) {
        when (layout.layoutParams) {
            // Anchor the view to the top of the Snackbar.
            is CoordinatorLayout.LayoutParams -> {
                val params: CoordinatorLayout.LayoutParams = layout.layoutParams as CoordinatorLayout.LayoutParams
                params.anchorId = view.id
                params.anchorGravity = Gravity.TOP
                params.gravity = Gravity.TOP
                layout.layoutParams = params
            }
        }
    }

    /**
     * Called for every dependent view change; anchoring is repeated each time, then the base class
     * handles its own behaviour.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) anchorToSnackbar(child, dependency)
        return super.layoutDependsOn(parent, child, dependency)
    }

}
