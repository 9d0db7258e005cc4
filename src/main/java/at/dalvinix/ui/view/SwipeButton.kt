package at.dalvinix.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import at.dalvinix.R
import app.databinding.ViewSwipeButtonBinding
import org.slf4j.LoggerFactory
import at.dalvinix.R.styleable as Styleable

/**
 * A Button which you can use to slide for an action
 *
 * <h3>Attributes</h3>
 * @attr R.styleable#SwipeButton_sb_label
 * @attr R.styleable#SwipeButton_sb_icon
 */
class SwipeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): RelativeLayout(context,attrs,defStyleAttr) {

    fun interface SwipeResultListener {
        fun onSwipeComplete()
    }

    private val binding = ViewSwipeButtonBinding.inflate(LayoutInflater.from(context),this,true)
    private val logger = LoggerFactory.getLogger(SwipeButton::class.java)

    private var swipeResultListener : SwipeResultListener?=null

    /* state-variables */
    private var marginStart = 0
    private var marginEnd   = 0
    private var initialX    = 0
    private var dragging    = false

    init {

        // default backgrounds
        setBackgroundResource(R.drawable.shape_swipe_button)

        // calculating SwipeButton Properties
        getSwipeButtonProperties()

        if(attrs!=null) {
            val xmlAttrs = context.obtainStyledAttributes(attrs, Styleable.SwipeButton,0,0)

            if(xmlAttrs.hasValue(Styleable.SwipeButton_sb_icon)) {
                binding.optionIcon.setImageDrawable(xmlAttrs.getDrawable(Styleable.SwipeButton_sb_icon))
            }
            if(xmlAttrs.hasValue(Styleable.SwipeButton_sb_label)) {
                binding.optionText.text = xmlAttrs.getString(Styleable.SwipeButton_sb_label)
            }
            xmlAttrs.recycle()
        }

        // The view consumes every touch event so it keeps getting the moves and the release of a
        // gesture.
        setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> updateDragState(event)
                MotionEvent.ACTION_MOVE -> moveSlider(event)
                MotionEvent.ACTION_UP   -> releaseSlider(event)
                MotionEvent.ACTION_CANCEL -> releaseSlider(event)
            }
            true
        }
    }

    ///
    /// animates to the end or the start depending on [to]
    ///
    private fun animateSlide(to: Boolean) {
        val positionAnimator: ValueAnimator

        // to end or not
        if(to) {
            // The end position leaves the end margin free on the right. The listener is only called
            // when one has been set.
            positionAnimator = ValueAnimator.ofFloat(binding.optionIcon.x,(width - binding.optionIcon.width - marginEnd).toFloat())
            positionAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    swipeResultListener?.onSwipeComplete()
                }
            })
        } else {
            positionAnimator = ValueAnimator.ofFloat(binding.optionIcon.x,marginStart.toFloat())
        }

        positionAnimator.interpolator = AccelerateInterpolator()
        // The snap takes 100 ms and accelerates, so it ends abruptly at its target.
        positionAnimator.duration = 100L
        positionAnimator.addUpdateListener { updateSlidePosition(positionAnimator,it) }
        positionAnimator.start()
    }

    ///
    /// gets all properties for this slide button
    ///
    private fun getSwipeButtonProperties() {
        marginStart = (binding.optionIcon.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        marginEnd = (binding.optionIcon.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        initialX = binding.optionIcon.x.toInt()
    }

    ///
    /// updating the ImageView during animation
    ///
    private fun updateSlidePosition(positionAnimator: ValueAnimator, valueAnimator: ValueAnimator) {
        binding.optionIcon.x = positionAnimator.animatedValue as Float
    }

    ///
    /// whether the user is currently dragging the image
    ///
    private fun updateDragState(event:MotionEvent) {
        // A drag only starts when the touch lands on the slider itself, from past the start margin
        // up to one more margin beyond its width.
        dragging = (event.x > initialX + marginStart) && (event.x < (initialX + marginStart*2) + binding.optionIcon.width)
    }

    ///
    /// gets called one finger is moving on the view
    ///
    private fun moveSlider(event:MotionEvent) {

        // These steps centre the slider under the finger and clamp it at either end, so it never
        // leaves the track between the margins.
        if(dragging) {
            // update the image x position
            // on the left side to the start of the bar
            if(event.x > initialX + marginStart + binding.optionIcon.width/2 &&
                    (event.x+binding.optionIcon.width/2) < width-marginEnd) {
                binding.optionIcon.x = (event.x-binding.optionIcon.width/2) + marginStart
            }

            // on the right side to the end of the bar
            if(event.x+binding.optionIcon.width/2 > width-marginEnd &&
                    binding.optionIcon.x + binding.optionIcon.width/2 < width-marginEnd) {
                binding.optionIcon.x = (width-marginEnd - binding.optionIcon.width).toFloat()
            }

            // left border for dragging
            if(event.x < binding.optionIcon.width/2+marginStart && binding.optionIcon.x > marginStart) {
                binding.optionIcon.x = marginStart.toFloat()
            }
        }

    }

    ///
    /// gets called when the finger is lifted or the gesture is cancelled
    ///
    private fun releaseSlider(event:MotionEvent) {
        if(dragging) {
            // The slider snaps to the end when its centre has passed the middle of the track;
            // otherwise it slides back to the start.
            animateSlide((event.x+binding.optionIcon.width/2).toDouble() > (width-marginEnd-marginStart)*0.5)
            // Cleared after the animation starts, so a new touch must again land on the slider to
            // drag it.
            dragging = false
        }
    }

    fun setSwipeResultListener(listener: SwipeResultListener) {
        this.swipeResultListener = listener
    }
}
