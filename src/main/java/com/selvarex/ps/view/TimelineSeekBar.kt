/*
 * Draws a white vertical line at progress × width and moves it under the finger. Code and touch
 * both go through setProgress, which clamps the value and redraws. Only touch then calls the
 * listener from setOnSeekChanged, so code can move the playhead without echoing a seek back.
 */
package com.selvarex.ps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The playhead over the player's timeline strip: a line at the progress (0..1 of the width); a
 * touch or drag moves it there and tells the listener.
 */
class TimelineSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var progress = 0f
    private var onSeekChanged: ((Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    fun setOnSeekChanged(listener: (Float) -> Unit) {
        onSeekChanged = listener
    }

    fun setProgress(value: Float) {
        // A drag past the right edge, say x=1200 on a 1000 px bar, gives 1.2 and is held at 1, so
        // the line stays on screen.
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = progress * width
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With no width yet the division would give infinity or NaN, so the touch is
                // declined instead.
                if (width == 0) return false
                setProgress(event.x / width)
                onSeekChanged?.invoke(progress)
            }
        }
        return true
    }
}
