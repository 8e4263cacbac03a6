// Stand-in for DrawBoardView (com.king.drawboard, not served): strokes drawn by finger onto the given bitmap, eraser, undo/redo.
package com.king.drawboard.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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
 * Shows [setImageBitmap]'s bitmap centred to fit; a finger draws lines (mode 1) in the paint colour or
 * erases (mode 9) onto a copy of it, in the bitmap's own pixels. [imageBitmap] is that copy with the
 * strokes; [undo]/[redo] step through the strokes.
 */
class DrawBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private class Stroke(val path: Path, val paint: Paint)

    private var source: Bitmap? = null
    private var board: Bitmap? = null
    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var drawMode = 1
    private var lineWidth = 10f
    private var eraserWidth = 10f
    private var paintColor = 0xFFFF0000.toInt()
    private val toView = Matrix()
    private val toBitmap = Matrix()

    fun setDrawMode(mode: Int) { drawMode = mode }

    fun setLineStrokeWidth(width: Float) { lineWidth = width }

    fun setLineStrokeWidth(width: Int) = setLineStrokeWidth(width.toFloat())

    fun setEraserStrokeWidth(width: Float) { eraserWidth = width }

    fun setEraserStrokeWidth(width: Int) = setEraserStrokeWidth(width.toFloat())

    fun setPaintColor(color: Int) { paintColor = color }

    fun setImageBitmap(bitmap: Bitmap?) {
        source = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
        strokes.clear()
        undone.clear()
        render()
    }

    /** The bitmap with its strokes. */
    val imageBitmap: Bitmap?
        get() = board?.copy(Bitmap.Config.ARGB_8888, false)

    fun undo(): Boolean {
        if (strokes.isEmpty()) return false
        undone += strokes.removeAt(strokes.size - 1)
        render()
        return true
    }

    fun redo(): Boolean {
        if (undone.isEmpty()) return false
        strokes += undone.removeAt(undone.size - 1)
        render()
        return true
    }

    private fun render() {
        board = source?.copy(Bitmap.Config.ARGB_8888, true)?.also { out ->
            val canvas = Canvas(out)
            for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (board == null) return false
        val point = floatArrayOf(event.x, event.y).also(toBitmap::mapPoints)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val erase = drawMode == 9
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    strokeWidth = (if (erase) eraserWidth else lineWidth) * scaleToBitmap()
                    color = paintColor
                    if (erase) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
                current = Stroke(Path().apply { moveTo(point[0], point[1]); lineTo(point[0] + 0.1f, point[1]) }, paint)
                    .also { strokes += it }
                undone.clear()
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = null
        }
        render()
        return true
    }

    private fun scaleToBitmap(): Float = FloatArray(9).also(toBitmap::getValues)[Matrix.MSCALE_X]

    override fun onDraw(canvas: Canvas) {
        val bitmap = board ?: return
        toView.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        toView.invert(toBitmap)
        canvas.drawBitmap(bitmap, toView, null)
    }
}
