/*
 * A smaller tile with an icon and one label. It is set up from XML attributes during construction
 * in the same way as InfoTile and is updated afterwards through two setters. Attributes that are
 * absent leave the inflated layout's values untouched.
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
import app.databinding.ViewInfoTileMiniBinding
import at.dalvinix.R.styleable as Styleable

class InfoTileMini @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ViewInfoTileMiniBinding =
        ViewInfoTileMiniBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Indices are positions in the InfoTileMini styleable array: 0 icon, 1 height, 2 width, 3 icon
     * tint, 4 label text, 5 label color.
     */
    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, Styleable.InfoTileMini,
                0, 0
            )

            if (typedArray.hasValue(0)) {
                binding.icon.setImageDrawable(typedArray.getDrawable(0))
            }

            // Width and height are applied separately, each followed by requestLayout, so a tile
            // that sets only one keeps the layout's other dimension.
            if (typedArray.hasValue(2)) {
                binding.icon.layoutParams.width =
                    typedArray.getDimensionPixelSize(2, 24)
                binding.icon.requestLayout()
            }
            if (typedArray.hasValue(1)) {
                binding.icon.layoutParams.height =
                    typedArray.getDimensionPixelSize(1, 24)
                binding.icon.requestLayout()
            }
            if (typedArray.hasValue(3)) {
                // SRC_ATOP tints the icon's opaque pixels while keeping its alpha.
                binding.icon.setColorFilter(
                    typedArray.getColor(3, DrawableLoader.getColor(context, R.color.gray)),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            if (typedArray.hasValue(4)) {
                binding.label.text = typedArray.getString(4)
            }
            if (typedArray.hasValue(5)) {
                binding.label.setTextColor(
                    typedArray.getColor(
                        5,
                        DrawableLoader.getColor(context, R.color.gray)
                    )
                )
            }

            // Recycling returns the array for reuse, so it comes after the last read.
            typedArray.recycle()
        }
    }

    fun setInfoMiniIcon(drawable: Drawable) {
        binding.icon.setImageDrawable(drawable)
    }

    /**
     * Fills the same label that attribute index 4 sets. A null value leaves it empty.
     */
    fun setInfoMiniValue(value: String?) {
        binding.label.text = value
    }
}
