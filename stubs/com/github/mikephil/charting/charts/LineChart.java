// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): a plain view that keeps
// its data sets and axis settings and draws each line (and its fill) scaled into the view, with the
// axis end labels from the formatters; without data it shows the no-data text. It has no zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    /**
     * The description and legend only hold their settings; onDraw draws neither, unlike the
     * library chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * onDraw never reads the right axis, while the library chart also draws the right axis when it
     * is enabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean scaleYEnabled = true;
    private int noDataTextColor = 0xFFF7BD33;
    private OnChartGestureListener gestureListener;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only stored; nothing reads it here, whereas the library uses it to allow or block vertical
     * pinch zoom.
     */
    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        // Only a set minimum on the left axis is applied, and the top is the largest value with no
        // headroom; the library also honours a set maximum and adds spacing.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            minY = axisLeft.getAxisMinimum();
        }
        // Fixed margins stand in for the library's measured offsets: 32 dp on the left and 16 dp
        // below. At density 2 on a 400×200 view, the plot spans x 64–400 and y 0–168.
        float left = axisLeft.isEnabled() ? 32 * density : 0;
        float bottom = getHeight() - (xAxis.isEnabled() ? 16 * density : 0);
        float spanX = Math.max(maxX - minX, 1e-6f);
        float spanY = Math.max(maxY - minY, 1e-6f);
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            boolean first = true;
            float lastX = left;
            for (Entry entry : set.getValues()) {
                float x = left + (entry.getX() - minX) / spanX * (getWidth() - left);
                float y = bottom - (entry.getY() - minY) / spanY * bottom;
                if (first) {
                    line.moveTo(x, y);
                    first = false;
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(left + (set.getValues().get(0).getX() - minX) / spanX * (getWidth() - left), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(xAxis, minX), left, getHeight() - 2 * density, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(xAxis, maxX), getWidth(), getHeight() - 2 * density, paint);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(axisLeft, maxY), 0, paint.getTextSize(), paint);
            canvas.drawText(label(axisLeft, minY), 0, bottom, paint);
        }
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
    }
}
