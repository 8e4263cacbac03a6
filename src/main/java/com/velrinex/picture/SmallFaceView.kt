package com.velrinex.picture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Thin-face view: shows the photo fitted to the view; a drag pushes the pixels around its start
 * point along the drag (a local warp within [radius] of the touch, fading out to the edge).
 * [bitmap] is the warped photo at full size.
 */
class SmallFaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    lateinit var bitmap: Bitmap
        private set

    private val matrix = Matrix()
    private val inverse = Matrix()
    private var startX = 0f
    private var startY = 0f

    /** The warp radius in bitmap pixels: a quarter of the shorter side. */
    private val radius: Float
        get() = min(bitmap.width, bitmap.height) / 4f

    fun setBitmap(source: Bitmap) {
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!::bitmap.isInitialized || width == 0 || height == 0) return
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        matrix.invert(inverse)
        canvas.drawBitmap(bitmap, matrix, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!::bitmap.isInitialized) return false
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = point[0]; startY = point[1]
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                warp(startX, startY, point[0] - startX, point[1] - startY)
                startX = point[0]; startY = point[1]
                invalidate()
            }
        }
        return true
    }

    /** Moves the content around (cx, cy) by (dx, dy): each pixel takes the colour found back along the push. */
    private fun warp(cx: Float, cy: Float, dx: Float, dy: Float) {
        if (dx == 0f && dy == 0f) return
        val r = radius
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = pixels.copyOf()
        val left = (cx - r).toInt().coerceAtLeast(0)
        val right = (cx + r).toInt().coerceAtMost(w - 1)
        val top = (cy - r).toInt().coerceAtLeast(0)
        val bottom = (cy + r).toInt().coerceAtMost(h - 1)
        for (y in top..bottom) for (x in left..right) {
            val d = sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy))
            if (d >= r) continue
            val f = (r - d) / r
            val sx = (x - dx * f).toInt().coerceIn(0, w - 1)
            val sy = (y - dy * f).toInt().coerceIn(0, h - 1)
            out[y * w + x] = pixels[sy * w + sx]
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h)
    }
}
