package com.selvarex.ps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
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

    /**
     * Draws the strokes (erased parts cleared) over the picture that [canvas] holds, where they were
     * drawn over it: the layer lies over that picture shown scaled to fit and centred in the same
     * bounds (an ImageView's fitCenter), so view coordinates are mapped back into the picture's.
     */
    fun drawToCanvas(canvas: Canvas) {
        val count = canvas.save()
        if (width > 0 && height > 0) {
            val shown = Matrix()
            shown.setRectToRect(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
            if (shown.invert(shown)) canvas.concat(shown)
        }
        drawStrokes(canvas)
        canvas.restoreToCount(count)
    }

    private fun drawStrokes(canvas: Canvas) {
        val layer = canvas.saveLayer(null, null)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
        canvas.restoreToCount(layer)
    }

    override fun onDraw(canvas: Canvas) {
        drawStrokes(canvas)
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
