package ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Styles a part of a text (the price on the premium buttons, the word "Premium" in the header).
 */
object SpanFormatter {

    /** The typeface style of the emphasised part: bold. */
    @JvmStatic
    fun getSpanStyle(): Int = Typeface.BOLD

    /** [text] with its first occurrence of [part] in the typeface [style]. */
    @JvmStatic
    fun styleText(text: String, part: String, style: Int): CharSequence {
        val spannable = SpannableString(text)
        // Only the first match is styled; when part does not occur, the text comes back without a
        // span.
        val start = text.indexOf(part)
        if (start >= 0) {
            // Exclusive ends: text later inserted at either edge of the part does not take the
            // style.
            spannable.setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** [text] with its first occurrence of [part] in [color]. */
    @JvmStatic
    fun highlightText(text: String, part: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        val start = text.indexOf(part)
        if (start >= 0) {
            // Same rule as styleText: first match only, and no span when part does not occur.
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
