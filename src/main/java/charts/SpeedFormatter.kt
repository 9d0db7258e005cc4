package charts

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Chart axis labels of a speed in metres per second, in km/h or mph with one decimal.
 */
class SpeedFormatter(private val context: Context, private val useMetric: Boolean) : ValueFormatter() {

    /**
     * The value is in metres per second, as the chart entries hold it.
     */
    override fun getFormattedValue(value: Float): String =
        app.format.SpeedFormatter.formatSpeed(context, value, useMetric)
}
