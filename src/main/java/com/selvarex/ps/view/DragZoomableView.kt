/*
 * The whole placement lives in one matrix. fit resets it to the centre-crop scale and offset
 * whenever a bitmap or a size arrives. Pinches post-scale it about the fingers' focus, and
 * one-finger moves post-translate it. userScale tracks the zoom relative to the fit so that a
 * pinch can be clamped to the range. onDraw draws the bitmap through the matrix, clipped to the
 * view.
 */
package com.selvarex.ps.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * A template slot: its photo first fills the slot (centre-cropped), then one finger drags it and two
 * fingers zoom it, between the scale range's bounds (relative to that first fill).
 */
class DragZoomableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private val imageMatrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var minScale = 1f
    private var maxScale = 1f
    private var fitScale = 1f
    private var userScale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the total zoom, then applies only the step from the current zoom: with
            // userScale 1.8, a factor of 1.5 and a max of 2, next is 2 and the matrix step is
            // about 1.11.
            val next = (userScale * detector.scaleFactor).coerceIn(minScale, maxScale)
            val factor = next / userScale
            userScale = next
            imageMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    /** The zoom allowed, as multiples of the first fill. */
    fun setScaleRange(min: Float, max: Float) {
        // Not applied to the current zoom; it takes effect on the next pinch, and coerceIn throws
        // there if min exceeds max.
        minScale = min
        maxScale = max
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        fit()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Centre-crops the photo into the slot and forgets the user's zoom and drag. */
    private fun fit() {
        val b = bitmap ?: return
        // Before layout there is no size; onSizeChanged calls fit again once there is.
        if (width == 0 || height == 0) return
        // The larger ratio makes the picture cover the slot on both axes. For a 300x200 slot and a
        // 600x200 bitmap, max(0.5, 1) = 1, so the picture is centred with 150 px hanging off each
        // side.
        fitScale = maxOf(width.toFloat() / b.width, height.toFloat() / b.height)
        userScale = 1f
        imageMatrix.setScale(fitScale, fitScale)
        imageMatrix.postTranslate((width - b.width * fitScale) / 2, (height - b.height * fitScale) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        canvas.drawBitmap(b, imageMatrix, paint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        // The detector sees every event first, so isInProgress is current when a move is handled.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Pans only with one pointer and no pinch under way, so a pinch does not also drag.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays leads the drag from where it is.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }
        }
        // Claims the whole gesture while a bitmap is set, so later moves keep coming to this view.
        return true
    }
}
