/*
 * Draws a white bar shape behind the navigation items, either a plain rectangle or one with a
 * rounded notch dipping down from the middle of its top edge. onSizeChanged computes the notch
 * points and builds both paths, onDraw fills the path that drawCurve selects, and
 * onInterceptTouchEvent claims touches that start inside the notch. setDrawCurve switches the mode
 * and blanks or restores the third menu item.
 */
package at.dalvinix.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import at.dalvinix.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class CurvedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var viewWidth = 0
    private var viewHeight = 0
    private var savedIcon: Drawable? = null
    private var savedTitle: CharSequence? = null
    private var drawCurve = false

    private val curveStart = Point()
    private val curveCenter = Point()
    private val controlPoint1 = Point()
    private val controlPoint2 = Point()
    /**
     * After calculatePoints this refers to the same Point object as curveCenter, not to a copy.
     */
    private var curveMid = Point()
    private val curveEnd = Point()
    private val controlPoint3 = Point()
    private val controlPoint4 = Point()

    private val flatPath = Path()
    private var curveRadius = 0
    private val curvePath = Path()
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        curveRadius = context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_curve_radius)

        curvePaint.style = Paint.Style.FILL_AND_STROKE
        curvePaint.color = Color.WHITE

        // The bar is painted by onDraw with curvePaint, so whatever lies behind the view shows
        // through the notch.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * With width 1080 and a radius of 40, start is (460,0), center (540,50) and end (620,0). The
     * handles (510,0) and (500,50) shape the left half and (580,50) and (570,0) the right half, so
     * the notch is 160 wide and 50 deep, and it runs level at both ends and at its bottom.
     */
    private fun calculatePoints() {
        viewWidth = width
        viewHeight = height

        curveStart.set(viewWidth / 2 - curveRadius * 2, 0)
        curveCenter.set(viewWidth / 2, (curveRadius + curveRadius / 4))
        curveMid = curveCenter
        curveEnd.set(viewWidth / 2 + curveRadius * 2, 0)

        controlPoint1.set(curveStart.x + curveRadius + curveRadius / 4, curveStart.y)
        controlPoint2.set(curveCenter.x - curveRadius * 2 + curveRadius, curveCenter.y)

        controlPoint3.set(curveMid.x + curveRadius * 2 - curveRadius, curveMid.y)
        controlPoint4.set(curveEnd.x - ((curveRadius + curveRadius / 4)), curveEnd.y)
    }

    private fun buildCurvePath() {
        curvePath.reset()

        curvePath.moveTo(0f, 0f)
        curvePath.lineTo(curveStart.x.toFloat(), curveStart.y.toFloat())
        curvePath.cubicTo(
            controlPoint1.x.toFloat(), controlPoint1.y.toFloat(),
            controlPoint2.x.toFloat(), controlPoint2.y.toFloat(),
            curveCenter.x.toFloat(), curveCenter.y.toFloat()
        )
        curvePath.cubicTo(
            controlPoint3.x.toFloat(), controlPoint3.y.toFloat(),
            controlPoint4.x.toFloat(), controlPoint4.y.toFloat(),
            curveEnd.x.toFloat(), curveEnd.y.toFloat()
        )
        curvePath.lineTo(viewWidth.toFloat(), 0f)
        curvePath.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
        curvePath.lineTo(0f, viewHeight.toFloat())
        curvePath.close()
    }

    private fun buildFlatPath() {
        flatPath.reset()

        flatPath.moveTo(0f, 0f)
        flatPath.lineTo(curveStart.x.toFloat(), curveStart.y.toFloat())
        flatPath.lineTo(viewWidth.toFloat(), 0f)
        flatPath.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
        flatPath.lineTo(0f, viewHeight.toFloat())
        flatPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw runs before the children are drawn, so the menu items appear on top of the shape.
        canvas?.drawPath(if (drawCurve) curvePath else flatPath, curvePaint)
    }

    /**
     * Returning true on ACTION_DOWN keeps the gesture from the menu items and sends it to this
     * view's onTouchEvent. In the example above, presses with rawX strictly between 500 and 580
     * are claimed.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = when (event?.actionMasked) {
        MotionEvent.ACTION_DOWN -> when {
            // Only intercept a touch that starts between the inner control points of the curve
            drawCurve -> event.rawX > controlPoint2.x && event.rawX < controlPoint3.x
            else -> super.onInterceptTouchEvent(event)
        }
        else -> super.onInterceptTouchEvent(event)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        // Both path builders read the size and points that calculatePoints stores, so it must run
        // first.
        calculatePoints()
        buildCurvePath()
        buildFlatPath()
    }

    /**
     * Reads menu index 2, so the menu needs at least three items. The icon and title are saved
     * only while those fields are null, so a restore uses the values captured on the first call
     * rather than the blanked ones.
     */
    fun setDrawCurve(draw: Boolean) {
        drawCurve = draw

        if (savedIcon == null) savedIcon = menu.getItem(2).icon
        if (savedTitle == null) savedTitle = menu.getItem(2).title

        if (drawCurve) {
            menu.getItem(2).setIcon(null)
            menu.getItem(2).title = ""
        } else {
            menu.getItem(2).setIcon(savedIcon)
            menu.getItem(2).title = savedTitle
        }
    }

}
