/*
 * Paints a horizontal pill-shaped bar with a rounded bulge hanging down from its middle. The bar
 * is filled with the accent color and outlined with a translucent version of it. onSizeChanged
 * computes the bulge points from the current size and rebuilds the single path. onDraw only paints
 * that path, first the fill and then the outline on top.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import at.dalvinix.R
import compat.DrawableLoader

class CurvedMultiButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewWidth = 0
    private var viewHeight = 0
    private val controlPoint1 = Point()
    private val buttonCenter = Point()
    private val controlPoint2 = Point()
    private val controlPoint3 = Point()
    private var curveMid = Point()
    private val controlPoint4 = Point()
    private val controlPoint5 = Point()
    private val controlPoint6 = Point()

    /**
     * This is a fixed pixel value, so the bulge always spans four times it (512 px), whatever the
     * view's width.
     */
    private var radius = 128
    private val path = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = DrawableLoader.getColor(context, R.color.colorAccent)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = DrawableLoader.getColor(context, R.color.colorAccentTransparent)
        strokePaint.strokeWidth = 20f
        strokePaint.strokeCap = Paint.Cap.ROUND

        // Setting a background, even a transparent one, clears the ViewGroup's skip-draw flag so
        // that onDraw runs.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * With width 1080 and height 400, the bulge runs from controlPoint1 (284,180) down to
     * buttonCenter (540,390) and back up to controlPoint4 (796,180). controlPoint2 (444,180),
     * controlPoint3 (412,390), controlPoint5 (668,390) and controlPoint6 (636,180) are the Bézier
     * handles.
     */
    private fun computePoints() {
        viewWidth = width
        viewHeight = height

        controlPoint1.set(viewWidth / 2 - radius * 2, (viewHeight * 0.45).toInt())
        buttonCenter.set(viewWidth / 2, viewHeight - 10)
        curveMid = buttonCenter
        controlPoint4.set(viewWidth / 2 + radius * 2, (viewHeight * 0.45).toInt())

        controlPoint2.set(controlPoint1.x + radius + radius / 4, controlPoint1.y)
        controlPoint3.set(buttonCenter.x - radius * 2 + radius, buttonCenter.y)

        controlPoint5.set(curveMid.x + radius * 2 - radius, curveMid.y)
        controlPoint6.set(controlPoint4.x - (radius + radius / 4), controlPoint4.y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawPath(path, fillPaint)
        canvas?.drawPath(path, strokePaint)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        computePoints()

        // The 10 px margin is half of the 20 px stroke, so the outline's outer edge just reaches
        // the view border. With height 400 the bar spans y 10 to 180, and each end oval is 180
        // wide and 170 tall.
        val rectRadius = (viewHeight * 0.45).toFloat()
        val margin = 10f
        val rightArcBounds = RectF(viewWidth - margin - rectRadius, margin, viewWidth - margin, rectRadius)
        val leftArcBounds = RectF(margin, margin, margin + rectRadius, rectRadius)

        // Bar with rounded ends and a curved bulge downwards in the middle
        path.reset()

        path.moveTo(margin + rectRadius / 2, rectRadius)
        path.lineTo(controlPoint1.x.toFloat(), controlPoint1.y.toFloat())
        path.cubicTo(
            controlPoint2.x.toFloat(), controlPoint2.y.toFloat(),
            controlPoint3.x.toFloat(), controlPoint3.y.toFloat(),
            buttonCenter.x.toFloat(), buttonCenter.y.toFloat()
        )
        path.cubicTo(
            controlPoint5.x.toFloat(), controlPoint5.y.toFloat(),
            controlPoint6.x.toFloat(), controlPoint6.y.toFloat(),
            controlPoint4.x.toFloat(), controlPoint4.y.toFloat()
        )
        path.lineTo(viewWidth - margin - rectRadius / 2, rectRadius)
        // Sweeping -180 degrees from 90 goes from the oval's bottom, through its right side, to
        // its top: (980,180) to (980,10) in the example. The left arc mirrors this, from top to
        // bottom.
        path.arcTo(rightArcBounds, 90f, -180f, false)
        path.lineTo(margin + rectRadius / 2, margin)
        path.arcTo(leftArcBounds, 270f, -180f, false)
        path.close()
    }

}
