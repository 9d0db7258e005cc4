/*
 * Kotlin extensions for EditText and Snackbar views: clearing the text, giving a snackbar fixed
 * margins, a drawable background and elevation, and forwarding each text change to a callback as a
 * String.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import at.dalvinix.R
import com.google.android.material.snackbar.Snackbar
import compat.DrawableLoader

fun EditText.clearText() {
    setText("")
}

fun Snackbar.styleSnackbar(context: Context) {
    // This cast throws if the snackbar view's layout params are not MarginLayoutParams.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    val margin = 12
    // This converts 80 dp to pixels through density, so density 2.0 gives 160 px. The other three
    // margins stay at 12 raw pixels.
    val bottom = (80 * context.resources.displayMetrics.density).toInt()
    params.setMargins(margin, margin, margin, bottom)
    view.layoutParams = params
    view.background = DrawableLoader.getDrawable(context, R.drawable.shape_snackbar_background)
    ViewCompat.setElevation(view, 6f)
}

/**
 * Each call adds another watcher, so repeated calls stack their callbacks.
 */
fun EditText.setTextChangeListener(cb: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as the text "null", because toString is called
            // on the nullable value.
            cb(s.toString())
        }
    })
}
