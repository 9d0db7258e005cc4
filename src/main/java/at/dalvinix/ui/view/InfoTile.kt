/*
 * Shows an icon, a title and a value in an inflated tile layout. The tile is configured once from
 * XML attributes during construction and afterwards through three setters. Each attribute is
 * applied only if it is present, so anything omitted keeps what the inflated layout defines.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import at.dalvinix.R
import compat.DrawableLoader
import app.databinding.ViewProfileInfoTileBinding
import at.dalvinix.R.styleable as Styleable

class InfoTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProfileInfoTileBinding =
        ViewProfileInfoTileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Indices are positions in the InfoTile styleable array, as used below: 0 icon, 1 height, 2
     * width, 5 icon tint, 6 and 7 value text and color, 3 and 4 title text and color.
     */
    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, Styleable.InfoTile,
                0, 0
            )

            if (typedArray.hasValue(0)) {
                binding.iconView.setImageDrawable(typedArray.getDrawable(0))
            }

            if (typedArray.hasValue(2)) {
                // Width and height are set independently, so giving only one keeps the other from
                // the layout. requestLayout makes the changed params take effect.
                binding.iconView.layoutParams.width =
                    typedArray.getDimensionPixelSize(2, 24)
                binding.iconView.requestLayout()
            }
            if (typedArray.hasValue(1)) {
                binding.iconView.layoutParams.height =
                    typedArray.getDimensionPixelSize(1, 24)
                binding.iconView.requestLayout()
            }
            if (typedArray.hasValue(5)) {
                // SRC_ATOP recolors only the icon's visible pixels and keeps its transparency.
                binding.iconView.setColorFilter(
                    typedArray.getColor(5, DrawableLoader.getColor(context, R.color.gray)),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            if (typedArray.hasValue(6)) {
                binding.valueView.text = typedArray.getString(6)
            }
            if (typedArray.hasValue(7)) {
                binding.valueView.setTextColor(
                    typedArray.getColor(
                        7,
                        DrawableLoader.getColor(context, R.color.gray)
                    )
                )
            }

            if (typedArray.hasValue(3)) {
                binding.titleView.text = typedArray.getString(3)
            }
            if (typedArray.hasValue(4)) {
                binding.titleView.setTextColor(
                    typedArray.getColor(
                        4,
                        DrawableLoader.getColor(context, R.color.colorAccent)
                    )
                )
            }

            // This is called only after every read, because the TypedArray must not be used once
            // it is recycled.
            typedArray.recycle()
        }
    }

    fun setInfoIcon(drawable: Drawable) {
        binding.iconView.setImageDrawable(drawable)
    }

    fun setInfoLabel(value: String?) {
        binding.titleView.text = value
    }

    /**
     * Sets the same view that attribute index 6 fills. A null value leaves the view empty.
     */
    fun setInfoValue(value: String?) {
        binding.valueView.text = value
    }
}
