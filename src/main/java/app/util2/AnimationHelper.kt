package app.util2

import android.view.View

/**
 * Fades overlay views in and out.
 */
object AnimationHelper {

    private const val DURATION_MS = 300L

    /** Shows the view and fades it in from transparent. */
    @JvmStatic
    fun animateReveal(view: View) {
        // Cancelling first stops a running fade-out; a cancelled animation does not run its end
        // action, so the view is not hidden after this.
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            // Only a hidden view starts from transparent; a visible, half-faded view fades in from
            // its current alpha.
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    /** Fades the view out and then hides it; a view already gone stays gone. */
    @JvmStatic
    fun animateHide(view: View) {
        view.animate().cancel()
        // An INVISIBLE view is also set to GONE at once, without a fade.
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.GONE
            return
        }
        view.animate().alpha(0f).setDuration(DURATION_MS)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}
