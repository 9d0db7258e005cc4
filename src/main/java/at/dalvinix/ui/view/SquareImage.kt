/*
 * An image view that always reports a height equal to its measured width.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImage @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0)  : AppCompatImageView (context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so that measuredWidth is available; heightMeasureSpec is then ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth) // set height same as width
    }
}
