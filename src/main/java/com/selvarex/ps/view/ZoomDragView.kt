/*
 * Keeps the bitmap, a zoom factor and a pixel offset as shared state. Every touch goes to a
 * ScaleGestureDetector that changes the zoom, and a one-finger drag moves the offset. onDraw
 * builds a fresh matrix from all three each frame, and setBitmap resets zoom and offset, so a new
 * image starts fitted and centred.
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
import kotlin.math.min

/**
 * Shows a bitmap fitted and centred in the view; one finger drags it, two fingers zoom it
 * (0.5x to 5x of the fitted size).
 */
open class ZoomDragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var zoom = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor compounds on each step and is clamped, so zoom stays between 0.5 and 5
            // however far the pinch goes.
            zoom = (zoom * detector.scaleFactor).coerceIn(0.5f, 5f)
            invalidate()
            return true
        }
    })

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        zoom = 1f
        offsetX = 0f
        offsetY = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        if (width == 0 || height == 0) return
        // Fit-inside scale times zoom; e.g. a 2000×2000 bitmap in a 1000×500 view gives min(0.5,
        // 0.25)=0.25, a 500×500 image placed 250 px from the left.
        val scale = min(width.toFloat() / image.width, height.toFloat() / image.height) * zoom
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            (width - image.width * scale) / 2f + offsetX,
            (height - image.height * scale) / 2f + offsetY,
        )
        canvas.drawBitmap(image, matrix, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // No drag while a pinch runs or more than one finger is down, so the two gestures
            // don't fight.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                offsetX += event.x - lastX
                offsetY += event.y - lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // With two fingers down, when one lifts the other becomes the drag anchor;
                // otherwise the next move would jump by the gap between them.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }
}
