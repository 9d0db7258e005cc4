/*
 * Inflates a setting row that pairs a SeekBar with a text field showing the current value, scaled
 * and followed by a unit. The slider works from zero, so its progress is always the value minus
 * minValue. XML attributes set the bounds and the starting value, and each progress change
 * rewrites the text and notifies the optional ValueChangeListener.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.databinding.ViewSettingsNumberPickerBinding
import at.dalvinix.R.styleable as Styleable
import app.ui.ResourceProvider
import java.util.Locale

class SettingNumberPicker @JvmOverloads constructor(context:Context, attrs: AttributeSet?=null, defStyleAttr:Int=0 ): RelativeLayout(context,attrs,defStyleAttr){

    interface ValueChangeListener {
        fun onValueChanged(updatedValue:Int)
    }

    private val binding = ViewSettingsNumberPickerBinding.inflate(LayoutInflater.from(context),this,true)

    private var valueChangeListener : ValueChangeListener?=null

    /**
     * Upper bound for the value setter's clamp; nothing shown here assigns it after
     * initialisation.
     */
    private var maxValue = Int.MAX_VALUE
    var minValue = 0
        private set

    private var unit=""

    private var scale=1f

    private var currentValue=0

    /**
     * The setter clamps, then updates the text and the slider. With min 10, setting 25 gives
     * progress 15. If the progress actually changes, SeekBar calls onProgressChanged, which
     * recomputes currentValue the same way and notifies the listener.
     */
    var value: Int
        get() = currentValue
        set(newValue) {
            currentValue = newValue.coerceIn(minValue, maxValue)

            binding.valueInput.setText(getText())
            binding.valueSlider.progress = currentValue - minValue
        }

    init {
        setBackgroundColor(ResourceProvider.getColor(android.R.color.transparent))

        if (attrs!=null) {
            val xmlAttributes = context.obtainStyledAttributes(attrs, Styleable.SettingNumberPicker, 0,0)

            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_item_icon)) {
                binding.iconImage.setImageDrawable(xmlAttributes.getDrawable(Styleable.SettingNumberPicker_item_icon))
            }
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value_text)) {
                binding.valueText.text = xmlAttributes.getString(Styleable.SettingNumberPicker_value_text)
            }
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value_unit)) {
                unit = xmlAttributes.getString(Styleable.SettingNumberPicker_value_unit)?:""
            }
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value_scale)) {
                scale = xmlAttributes.getFloat(Styleable.SettingNumberPicker_value_scale,1f)
            }
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_title_text)) {
                binding.titleText.text = xmlAttributes.getString(Styleable.SettingNumberPicker_title_text)
            }
            // min is read before max because the slider's range is max minus min; for example, min
            // 10 and max 60 give a slider max of 50.
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value_min)) {
                minValue = xmlAttributes.getInt(Styleable.SettingNumberPicker_value_min,0)
            }
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value_max)) {
                binding.valueSlider.max = xmlAttributes.getInt(Styleable.SettingNumberPicker_value_max,maxValue)-minValue
            }
            // Assigned after the bounds are known, and before the seek bar listener exists, so the
            // XML starting value is never reported to a listener.
            if (xmlAttributes.hasValue(Styleable.SettingNumberPicker_value)) {
                value = xmlAttributes.getInt(Styleable.SettingNumberPicker_value,0)
            }

            xmlAttributes.recycle()
        }

        binding.valueSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so both drags and setProgress calls from the value setter
                // reach the listener.
                currentValue = progress + minValue
                binding.valueInput.setText(getText())
                valueChangeListener?.onValueChanged(currentValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

        })
    }

    fun setValueChangeListener(listener: ValueChangeListener) {
        valueChangeListener = listener
    }

    /**
     * With scale 0.5, a value of 25 and unit "km", the result is "12.5 km", using the default
     * locale's decimal separator. With scale 1 and no unit, it is "25 " with a trailing space.
     */
    private fun getText():String {
        return if(scale!=1f) {
            String.format(Locale.getDefault(),"%.1f " + unit,(value*scale))
        }
        else {
            "$value $unit"
        }
    }

}
