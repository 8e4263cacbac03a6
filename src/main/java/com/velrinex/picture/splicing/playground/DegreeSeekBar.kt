/*
 * Turns sideways drags into whole-degree steps of currentDegrees, kept within min..max, and draws
 * one tick per degree of the range around the current value. Movement short of one tick is carried
 * in rest between moves, so slow drags still add up; the listener hears onScroll only when the
 * value really changes.
 */
package com.velrinex.picture.splicing.playground

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A ruler of degrees within a range, dragged sideways; tells its listener the current value. */
class DegreeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface ScrollingListener {
        fun onScrollStart()
        fun onScroll(currentDegrees: Int)
        fun onScrollEnd()
    }

    private var listener: ScrollingListener? = null
    private var min = -45
    private var max = 45
    private var lastX = 0f
    private var rest = 0f
    private val step = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }

    var currentDegrees = 0
        set(value) {
            field = value.coerceIn(min, max)
            invalidate()
        }

    fun setDegreeRange(min: Int, max: Int) {
        this.min = min
        this.max = max
        // Reassigning runs the setter, which clamps the value into the new range: 30 becomes 10
        // for -10..10. min must not exceed max, or coerceIn throws.
        currentDegrees = currentDegrees
    }

    fun setScrollingListener(listener: ScrollingListener?) {
        this.listener = listener
    }

    /** Dragging left by one tick raises the value by one. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                rest = 0f
                listener?.onScrollStart()
            }
            MotionEvent.ACTION_MOVE -> {
                rest += lastX - event.x
                lastX = event.x
                // toInt truncates toward zero, so either direction needs a full tick: with step
                // 20, rest 45 gives 2 ticks and leaves 5, rest -45 gives -2 and leaves -5.
                val ticks = (rest / step).toInt()
                if (ticks != 0) {
                    rest -= ticks * step
                    val before = currentDegrees
                    // At a bound the setter clamps and no callback fires, though the ticks already
                    // taken from rest are dropped.
                    currentDegrees += ticks
                    if (currentDegrees != before) listener?.onScroll(currentDegrees)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onScrollEnd()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        for (d in min..max) {
            val x = cx + (d - currentDegrees) * step
            if (x < 0 || x > width) continue
            val tall = if (d % 5 == 0) height / 3f else height / 6f
            canvas.drawLine(x, height / 2f - tall / 2, x, height / 2f + tall / 2, paint)
        }
        canvas.drawText(currentDegrees.toString(), cx, paint.textSize, paint)
    }
}
