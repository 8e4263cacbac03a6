package com.selvarex.ps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A transparent layer to paint on with the finger: strokes in the brush colour and size, or, in
 * eraser mode, strokes that clear what was painted before (never what lies under the layer).
 */
class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var brushSize = 15f
    private var brushColor = Color.BLACK
    private var erasing = false

    fun setBrushSize(size: Float) {
        brushSize = size
    }

    fun setBrushColor(color: Int) {
        brushColor = color
    }

    fun setErasingMode(enabled: Boolean) {
        erasing = enabled
    }

    /** Drops every stroke. */
    fun clear() {
        strokes.clear()
        current = null
        invalidate()
    }

    /** Draws the strokes (erased parts cleared) over what the canvas already holds. */
    fun drawToCanvas(canvas: Canvas) {
        val layer = canvas.saveLayer(null, null)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
        canvas.restoreToCount(layer)
    }

    override fun onDraw(canvas: Canvas) {
        drawToCanvas(canvas)
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = brushSize
        color = brushColor
        if (erasing) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val stroke = Stroke(Path().apply { moveTo(event.x, event.y) }, newPaint())
                strokes.add(stroke)
                current = stroke
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.path?.lineTo(event.x, event.y)
                current = null
            }
        }
        invalidate()
        return true
    }
}
