/*
 * Registered on the source chart, it copies that chart's touch matrix to each dependent chart
 * after a gesture ends, a double tap, a fling, a scale or a translate. Gesture start, long press
 * and single tap leave the other charts as they are. The charts line up only while they share the
 * same axis ranges, since the copied matrix stores the zoom and offset in the source's terms.
 */
package charts

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Mirrors the zoom and drag of one chart onto the others, so charts over the same distance axis
 * stay aligned.
 */
class ChartGestureListener(
    private val sourceChart: LineChart,
    private val dependentCharts: List<LineChart>
) : OnChartGestureListener {

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        syncCharts()
    }

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {
        syncCharts()
    }

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        syncCharts()
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        syncCharts()
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        syncCharts()
    }

    private fun syncCharts() {
        val sourceMatrix = sourceChart.viewPortHandler.matrixTouch
        for (chart in dependentCharts) {
            // refresh takes the source matrix as this chart's zoom and pan, applies the chart's
            // own scale and translation limits, and redraws the chart because the last argument is
            // true.
            chart.viewPortHandler.refresh(sourceMatrix, chart, true)
        }
    }
}
