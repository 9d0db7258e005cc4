/*
 * Inflates a menu row into this RelativeLayout and sets it up from optional XML attributes: a
 * right-hand drawable, an icon tint, a title with its color and a subtitle with its color. Title
 * and subtitle can also be changed from code later.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import at.dalvinix.R
import app.databinding.ViewSubMenuBinding
import at.dalvinix.R.styleable as Styleable

/**
 * A sub menu button with an optional icon, a title and a subtitle
 */
class SubMenuButton @JvmOverloads constructor(context:Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : RelativeLayout(context,attrs,defStyleAttr) {

    private val binding = ViewSubMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs!=null) {
            val xmlAttributes = context.obtainStyledAttributes(attrs, Styleable.SubMenuButton,0,0)

            // The right-hand image is visible only when a drawable is given, and is explicitly
            // hidden otherwise.
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_menu_drawable)) {
                binding.imageRight.visibility=View.VISIBLE
                binding.imageRight.setImageDrawable(xmlAttributes.getDrawable(Styleable.SubMenuButton_menu_drawable))
            }
            else {
                binding.imageRight.visibility=View.GONE
            }
            // Both images get the same tint. SRC_ATOP keeps each image's alpha and replaces its
            // color. The white fallback applies only if the value cannot be read as a color.
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_menu_icons_color)) {
                binding.imageRight.setColorFilter(xmlAttributes.getColor(Styleable.SubMenuButton_menu_icons_color, ContextCompat.getColor(context,R.color.white)), PorterDuff.Mode.SRC_ATOP)
                binding.imageLeft.setColorFilter(xmlAttributes.getColor(Styleable.SubMenuButton_menu_icons_color, ContextCompat.getColor(context,R.color.white)), PorterDuff.Mode.SRC_ATOP)
            }
            // The title is hidden when no title attribute is given; the subtitle is not handled
            // this way.
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_menu_title)) {
                binding.titleText.visibility=View.VISIBLE
                binding.titleText.text = xmlAttributes.getString(Styleable.SubMenuButton_menu_title)
            }
            else {
                binding.titleText.visibility=View.GONE
            }
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_menu_title_color)) {
                binding.titleText.setTextColor(xmlAttributes.getColor(Styleable.SubMenuButton_menu_title_color, ContextCompat.getColor(context,R.color.primary_light)))
            }

            // Without sub_title the subtitle keeps the layout's text and visibility.
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_sub_title)) {
                binding.subtitleText.text = xmlAttributes.getString(Styleable.SubMenuButton_sub_title)
            }
            if (xmlAttributes.hasValue(Styleable.SubMenuButton_sub_title_color)) {
                binding.subtitleText.setTextColor(xmlAttributes.getColor(Styleable.SubMenuButton_sub_title_color, ContextCompat.getColor(context,R.color.primary_light)))
            }

            xmlAttributes.recycle()
        }
    }

    /**
     * A null or empty text hides the title; the text is still assigned, so the view is also
     * cleared.
     */
    fun setMenuText(menuText:String?) {
        if (menuText.isNullOrEmpty()) binding.titleText.visibility=View.GONE else binding.titleText.visibility=View.VISIBLE
        binding.titleText.text = menuText
    }

    fun setMenuTextColor(color:Int) {
        binding.titleText.setTextColor(color)
    }

    /**
     * Changes only the text; unlike setMenuText, it never touches visibility.
     */
    fun setSubMenuTitle(subMenuTitle : String?) {
        binding.subtitleText.text =  subMenuTitle
    }

}
