/*
 * Inflates a safety profile row, with a title, a description and a checkbox, into this
 * RelativeLayout. The texts come from optional XML attributes, and the checkbox is set from code
 * through setSafetyProfileItemChecked.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.ViewSafetyProfileItemBinding
import at.dalvinix.R.styleable as Styleable
import app.ui.ResourceProvider

class SafetyProfileItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): RelativeLayout(context,attrs, defStyleAttr) {

    private val binding = ViewSafetyProfileItemBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        setBackgroundColor(ResourceProvider.getColor(android.R.color.transparent))
        if (attrs!=null) {
            val xmlAttributes = context.obtainStyledAttributes(attrs, Styleable.SafetyProfileItem, 0,0)

            // item_text goes to the description and header_text goes to the title; an attribute
            // that is absent leaves the layout's own text in place.
            if (xmlAttributes.hasValue(Styleable.SafetyProfileItem_item_text)) {
                binding.descriptionText.text = xmlAttributes.getString(Styleable.SafetyProfileItem_item_text)
            }
            if (xmlAttributes.hasValue(Styleable.SafetyProfileItem_header_text)) {
                binding.titleText.text = xmlAttributes.getString(Styleable.SafetyProfileItem_header_text)
            }

            xmlAttributes.recycle()
        }
    }

    /**
     * Only writes the checkbox state; this class registers no listener on it, so no change is
     * reported back.
     */
    fun setSafetyProfileItemChecked(checked:Boolean) {
        binding.checkBox.isChecked = checked
    }

}
