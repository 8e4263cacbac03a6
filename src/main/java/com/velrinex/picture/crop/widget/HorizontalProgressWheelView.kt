/*
 * Turns sideways drags into scroll callbacks and draws ticks that slide with the accumulated
 * distance: onScrollStart on down, onScroll for each move that changes x, onScrollEnd on up or
 * cancel.
 */
package com.velrinex.picture.crop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A wheel of ticks scrolled sideways; tells its listener each step's distance in pixels. */
class HorizontalProgressWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface ScrollingListener {
        fun onScrollStart()
        fun onScroll(delta: Float, totalDistance: Float)
        fun onScrollEnd()
    }

    private var listener: ScrollingListener? = null
    private var lastX = 0f
    private var totalDistance = 0f
    private val gap = 10 * resources.displayMetrics.density
    private val tick = Paint().apply { color = Color.WHITE; strokeWidth = resources.displayMetrics.density }

    fun setScrollingListener(listener: ScrollingListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                listener?.onScrollStart()
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = event.x - lastX
                if (delta != 0f) {
                    lastX = event.x
                    // A drag to the right gives a positive delta, so the total and the reported
                    // step go down; the total is not reset on ACTION_DOWN and keeps building
                    // across gestures.
                    totalDistance -= delta
                    listener?.onScroll(-delta, totalDistance)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onScrollEnd()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // The double modulo keeps the first tick in [0, gap) for either sign: with gap 10, a total
        // of 23 gives (-3 + 10) % 10 = 7 and a total of -23 gives (3 + 10) % 10 = 3.
        val offset = ((-totalDistance % gap) + gap) % gap
        var x = offset
        while (x < width) {
            canvas.drawLine(x, height / 4f, x, height * 3 / 4f, tick)
            x += gap
        }
    }
}
