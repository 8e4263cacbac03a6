/*
 * Implements a scratch-off surface. An image is fitted and centered onto a transparent, view-sized
 * bitmap, and finger strokes erase that bitmap's pixels to transparency. Drawing, resizing and
 * erasing all check that setImageBitmap has created the bitmap, so they do nothing before then.
 * onTouchEvent writes into the bitmap through canvasBitmap, and onDraw copies it to the screen.
 */
package com.selvarex.ps.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ClippingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private lateinit var bitmap: Bitmap
    private lateinit var canvasBitmap: Canvas
    private val eraserPaint = Paint()
    private val path = Path()

    private var isScratchEnabled: Boolean = true

    /**
     * Returns the live bitmap rather than a copy, so later strokes keep changing it. It is null
     * until an image has been set.
     */
    val scratchedBitmap: Bitmap?
        get() = if (::bitmap.isInitialized) bitmap else null

    init {
        // 初始化橡皮擦画笔
        eraserPaint.isAntiAlias = true
        eraserPaint.style = Paint.Style.STROKE
        eraserPaint.strokeWidth = 50f
        // CLEAR mode makes pixels under the stroke fully transparent instead of painting a color.
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun setImageBitmap(inputBitmap: Bitmap) {
        val mutableBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val viewWidth = width
        val viewHeight = height

        if (viewWidth > 0 && viewHeight > 0) {
            // Fit-inside scaling keeps the aspect ratio. For example, a 2000x1000 image in a
            // 1080x1920 view gets scale min(0.54, 1.92) = 0.54, giving 1080x540 placed at left 0,
            // top 690.
            val scale = minOf(
                viewWidth.toFloat() / mutableBitmap.width,
                viewHeight.toFloat() / mutableBitmap.height
            )
            val scaledWidth = (mutableBitmap.width * scale).toInt()
            val scaledHeight = (mutableBitmap.height * scale).toInt()
            val scaledBitmap =
                Bitmap.createScaledBitmap(mutableBitmap, scaledWidth, scaledHeight, true)

            bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            canvasBitmap = Canvas(bitmap)
            canvasBitmap.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            val left = (viewWidth - scaledWidth) / 2f
            val top = (viewHeight - scaledHeight) / 2f
            canvasBitmap.drawBitmap(scaledBitmap, left, top, null)
            invalidate()
        } else {
            // View not laid out yet; retry once it has a size
            post { setImageBitmap(inputBitmap) }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (::bitmap.isInitialized) {
            // Each axis is stretched separately to the new size, so existing erasures are scaled
            // along with the image.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
            bitmap = scaledBitmap
            canvasBitmap.setBitmap(bitmap)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (::bitmap.isInitialized) {
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isScratchEnabled) {
            // Returning false leaves the touch to other views.
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
            }

            MotionEvent.ACTION_MOVE -> {
                if (::bitmap.isInitialized && 0f <= event.x && event.x <= bitmap.width.toFloat() && 0f <= event.y && event.y <= bitmap.height.toFloat()) {
                    path.lineTo(event.x, event.y)
                    // Each move redraws the whole path since ACTION_DOWN. Points outside the
                    // bitmap are skipped rather than clamped.
                    canvasBitmap.drawPath(path, eraserPaint)
                }
            }

            MotionEvent.ACTION_UP -> {
                path.reset() // Reset the path after lifting the finger
            }
        }
        invalidate()
        // Returning true claims the gesture, so move and up events keep arriving.
        return true
    }

    fun setEraserStrokeWidth(width: Float) {
        // The new width applies from the next redraw of the current or a later stroke.
        eraserPaint.strokeWidth = width
        invalidate()
    }

    fun setScratchEnabled(enabled: Boolean) {
        isScratchEnabled = enabled
    }

}
