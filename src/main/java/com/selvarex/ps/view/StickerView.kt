/*
 * Children are stacked in this order: border, content, delete handle, scale handle. The border and
 * content are inset by half a handle, so each handle's centre sits on a corner of the frame.
 * Touches on the content reach onTouchEvent, which calls the select listener on each press and
 * moves the sticker by the finger's travel on screen. The scale handle has its own listener that
 * scales and rotates the sticker about its centre. The delete handle removes the sticker from its
 * parent.
 */
package com.selvarex.ps.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A movable sticker: the content (an image or a text, given by the subclass) inside a frame with a
 * delete handle at the top-start corner and a scale/rotate handle at the bottom-end corner. Dragging
 * the content moves the sticker; touching it selects it.
 */
abstract class StickerView(context: Context) : FrameLayout(context) {

    /**
     * Side of each handle in pixels; half of it is the inset of the border and the content.
     */
    private val handleSize = convertDpToPixel(24f, context)
    private val border = View(context)
    private val deleteHandle = ImageView(context)
    private val scaleHandle = ImageView(context)
    private var onSelect: (() -> Unit)? = null

    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    init {
        clipChildren = false
        border.background = GradientDrawable().apply {
            setStroke(convertDpToPixel(1f, context), Color.WHITE)
        }
        addView(border, inset(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)))
        deleteHandle.background = handle(Color.RED)
        addView(deleteHandle, LayoutParams(handleSize, handleSize, Gravity.TOP or Gravity.START))
        scaleHandle.background = handle(Color.BLUE)
        addView(scaleHandle, LayoutParams(handleSize, handleSize, Gravity.BOTTOM or Gravity.END))
        // Deleting means removal from the parent ViewGroup; when the parent is not one, the tap
        // does nothing.
        deleteHandle.setOnClickListener { (parent as? android.view.ViewGroup)?.removeView(this) }
        scaleHandle.setOnTouchListener { _, event -> scaleAndRotate(event) }
    }

    private fun handle(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    private fun inset(params: LayoutParams): LayoutParams {
        params.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2)
        return params
    }

    /** The subclass puts its content inside the frame, under the handles. */
    protected fun setMainView(view: View) {
        // Index 1 puts the content right after the border and under both handles, so taps on a
        // handle reach the handle first.
        addView(view, 1, inset(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)))
    }

    fun setOnStickerSelectListener(listener: () -> Unit) {
        onSelect = listener
    }

    /** Shows or hides the frame and both handles; the content stays. */
    fun setControlItemsHidden(hidden: Boolean, animate: Boolean = true) {
        for (control in listOf(border, deleteHandle, scaleHandle)) {
            // Cancelling first stops an earlier fade's end action from overriding the state set
            // now.
            control.animate().cancel()
            if (animate) {
                // Kept visible during the fade so that a hidden control can fade back in; once
                // hidden it is INVISIBLE, not GONE, so the layout stays unchanged.
                control.visibility = View.VISIBLE
                control.animate().alpha(if (hidden) 0f else 1f).setDuration(150)
                    .withEndAction { control.visibility = if (hidden) View.INVISIBLE else View.VISIBLE }
                    .start()
            } else {
                control.alpha = if (hidden) 0f else 1f
                control.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /** The sticker grows from 80 % to its size while it fades in. */
    fun playEntryAnimation() {
        // The target is the current scale, so a sticker already resized by the handle grows back
        // to that size, not to 1.
        val targetScaleX = scaleX
        val targetScaleY = scaleY
        scaleX = targetScaleX * 0.8f
        scaleY = targetScaleY * 0.8f
        alpha = 0f
        animate().scaleX(targetScaleX).scaleY(targetScaleY).alpha(1f).setDuration(200).start()
    }

    /**
     * Never intercepts, so presses on the handles reach the handles' own listeners.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view moves under the finger, which
                // would skew coordinates relative to the view.
                lastX = event.rawX
                lastY = event.rawY
                onSelect?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                // x and y include the translation, so each delta moves the sticker by exactly the
                // finger's travel since the last event.
                x += event.rawX - lastX
                y += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }

    private fun scaleAndRotate(event: MotionEvent): Boolean {
        val location = IntArray(2)
        (parent as? View)?.getLocationOnScreen(location)
        // Centre on screen is the parent's screen position plus this view's x and y plus half its
        // size; scaling and rotating about the default centre pivot keep it fixed.
        val centerX = location[0] + x + width / 2f
        val centerY = location[1] + y + height / 2f
        val dx = event.rawX - centerX
        val dy = event.rawY - centerY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Records the start, so each move is measured against the press rather than
                // against the last event.
                startDistance = hypot(dx, dy)
                startAngle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                startScale = scaleX
                startRotation = rotation
            }
            // A press exactly on the centre gives zero distance, and the drag is then ignored
            // rather than divided by zero.
            MotionEvent.ACTION_MOVE -> if (startDistance > 0f) {
                // With a start scale of 1, a start distance of 100 px and a current distance of
                // 150 px, the scale becomes 1.5; it always stays within 0.3 to 5.
                val scale = (startScale * hypot(dx, dy) / startDistance).coerceIn(0.3f, 5f)
                scaleX = scale
                scaleY = scale
                // Turns by the change in the finger's angle around the centre since the press, in
                // degrees.
                rotation = startRotation + Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() - startAngle
            }
        }
        return true
    }

    companion object {
        /**
         * Static for the Java callers; toInt truncates, so 1.5 px becomes 1.
         */
        @JvmStatic
        fun convertDpToPixel(dp: Float, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
