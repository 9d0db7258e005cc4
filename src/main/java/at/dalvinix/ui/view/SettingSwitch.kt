/*
 * Inflates a settings row with an optional icon, an optional title, a subtitle and a switch. The
 * switch's checked-change callback is the single path for state: it caches the new state in
 * checked and forwards it to the optional StatusChangeListener. setState drives the switch, and
 * getState reads the cache.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import app.databinding.ViewSettingsSwitchBinding
import at.dalvinix.R.styleable as Styleable
import app.ui.ResourceProvider

class SettingSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): RelativeLayout(context,attrs,defStyleAttr) {

    fun interface StatusChangeListener {
        fun onStatusChanged(newStatus:Boolean)
    }

    private val binding = ViewSettingsSwitchBinding.inflate(LayoutInflater.from(context),this,true)

    private var checked = false

    private var statusChangeListener : StatusChangeListener?=null

    init {
        setBackgroundColor(ResourceProvider.getColor(android.R.color.transparent))

        if (attrs != null) {
            val xmlAttributes = context.obtainStyledAttributes(attrs, Styleable.SettingSwitch, 0,0)

            // When attributes are given, the icon and the title are hidden if they are absent. A
            // view built without attrs keeps the layout's visibility for both.
            if (xmlAttributes.hasValue(Styleable.SettingSwitch_item_icon)) {
                binding.iconImage.setImageDrawable(xmlAttributes.getDrawable(Styleable.SettingSwitch_item_icon))
            }
            else {
                binding.iconImage.visibility=View.GONE
            }
            if (xmlAttributes.hasValue(Styleable.SettingSwitch_subtitle)) {
                binding.subtitleText.text = xmlAttributes.getString(Styleable.SettingSwitch_subtitle)
            }
            if (xmlAttributes.hasValue(Styleable.SettingSwitch_title)) {
                binding.titleText.text = xmlAttributes.getString(Styleable.SettingSwitch_title)
            }
            else {
                binding.titleText.visibility=View.GONE
            }

            xmlAttributes.recycle()
        }

        // Registered after the attribute reads, so only later changes to the switch update
        // checked.
        binding.settingsSwitch.setOnCheckedChangeListener { switch, isChecked ->
            handleCheckedChange(switch,isChecked)
        }
    }

    private fun handleCheckedChange(button: CompoundButton?, isChecked:Boolean) {
        checked = isChecked
        statusChangeListener?.onStatusChanged(isChecked)
    }

    fun setStatusChangeListener(listener: StatusChangeListener) {
        statusChangeListener = listener
    }

    /**
     * CompoundButton fires its checked-change listener only when the state actually differs, so a
     * real change made here also updates checked and notifies the listener.
     */
    fun setState(isChecked: Boolean) {
        binding.settingsSwitch.isChecked = isChecked
    }

    /**
     * Returns the cached value, which is false until the first checked-change callback.
     */
    fun getState(): Boolean = checked

}
