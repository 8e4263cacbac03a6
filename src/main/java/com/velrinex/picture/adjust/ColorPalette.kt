package com.velrinex.picture.adjust

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A hue strip: touching or dragging along it picks the colour of full saturation and brightness
 * at that point (left edge red, through yellow, green, cyan, blue and magenta, back to red) and
 * hands it to every listener added.
 */
class ColorPalette @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface PickColorListener {
        fun onColorPicked(color: Int)
    }

    private val listeners = mutableListOf<PickColorListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }

    fun addPickColorListener(listener: PickColorListener) {
        listeners += listener
    }

    /** The colour at [x] along a strip [width] wide. */
    private fun colorAt(x: Float, width: Int): Int {
        val hue = (x / width.coerceAtLeast(1)).coerceIn(0f, 1f) * 360f
        return Color.HSVToColor(floatArrayOf(hue % 360f, 1f, 1f))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val color = colorAt(event.x, width)
                listeners.forEach { it.onColorPicked(color) }
            }
        }
        return true
    }
}
