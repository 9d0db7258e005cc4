/*
 * Builds a menu row by inflating its own layout into this ConstraintLayout, then copies the
 * optional title, text and enabled attributes from XML onto the bound views. A transparent
 * background is set before the attributes are read. After construction, only the subtitle can be
 * changed, through setSubtitle.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewPremiumMenuItemBinding
import at.dalvinix.R.styleable as Styleable
import app.ui.ResourceProvider

class PremiumMenuItem @JvmOverloads constructor(context:Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): ConstraintLayout(context,attrs, defStyleAttr) {

    private val binding = ViewPremiumMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(ResourceProvider.getColor(android.R.color.transparent))

        if (attrs!=null) {
            val xmlAttributes = context.obtainStyledAttributes(attrs, Styleable.PremiumMenuItem,0,0)

            if (xmlAttributes.hasValue(Styleable.PremiumMenuItem_item_text)) {
                binding.subtitleText.text = xmlAttributes.getString(Styleable.PremiumMenuItem_item_text)
            }
            if (xmlAttributes.hasValue(Styleable.PremiumMenuItem_title)) {
                binding.titleText.text = xmlAttributes.getString(Styleable.PremiumMenuItem_title)
            }
            // The container's visibility is set only when the attribute is present; otherwise it
            // keeps whatever the layout gives it. The default of true is used only if the value
            // cannot be read as a boolean.
            if (xmlAttributes.hasValue(Styleable.PremiumMenuItem_item_enabled)) {
                // the container is hidden while the item is enabled
                binding.container.visibility = if (xmlAttributes.getBoolean(Styleable.PremiumMenuItem_item_enabled, true)) View.GONE else View.VISIBLE
            }

            // The TypedArray must be recycled once, after every read above, and must not be used
            // after this call.
            xmlAttributes.recycle()
        }
    }

    /**
     * Writes the same view that item_text fills from XML, so calling this replaces the XML text.
     */
    fun setSubtitle(subtitle:String) {
        binding.subtitleText.text = subtitle
    }
}
