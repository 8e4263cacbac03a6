/*
 * Keeps the frame in cropViewRect and rebuilds it from the view size and targetAspectRatio
 * whenever either changes. In freestyle mode a drag moves one corner and stores the new shape back
 * as the ratio. Each change goes to onCropRectChanged, so a listener can refit the image under the
 * frame.
 */
package com.velrinex.picture.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The crop frame over the image: the largest frame of the target ratio inside the view (less a
 * margin), the outside dimmed. In freestyle mode (1) a corner can be dragged.
 */
class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    val cropViewRect = RectF()
    /**
     * Receives cropViewRect itself, not a copy, so a listener that keeps the rect must copy it.
     */
    var onCropRectChanged: ((RectF) -> Unit)? = null

    private var freestyleCropMode = 0
    private var targetAspectRatio = 0f
    private val margin = 16 * resources.displayMetrics.density
    private val dim = Paint().apply { color = 0x8C000000.toInt() }
    private val frame = Paint().apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2 * resources.displayMetrics.density
    }
    /**
     * The corner being dragged: 0 top left, 1 top right, 2 bottom right, 3 bottom left, −1 none.
     */
    private var dragCorner = -1

    /** 1: the frame is free (its corners can be dragged); 0: it keeps the target ratio. */
    fun setFreestyleCropMode(mode: Int) {
        freestyleCropMode = mode
    }

    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        setupCropBounds()
    }

    /** The ratio the frame takes when none was set yet (the image's own). */
    internal fun defaultAspectRatio(ratio: Float) {
        // Applies only while no positive ratio is set, so an explicit ratio is never replaced by
        // the image's.
        if (targetAspectRatio <= 0f) setTargetAspectRatio(ratio)
    }

    private fun setupCropBounds() {
        val w = width - 2 * margin
        val h = height - 2 * margin
        // Before layout or without a ratio the frame stays empty, and an empty frame turns off
        // both drawing and touch.
        if (w <= 0 || h <= 0 || targetAspectRatio <= 0f) return
        // The widest frame of the ratio that fits; e.g. a 1000×800 view with a 16 px margin and
        // ratio 1.5 gives min(968, 1152)=968 by 645.3, centred.
        val fw = min(w, h * targetAspectRatio)
        val fh = fw / targetAspectRatio
        cropViewRect.set((width - fw) / 2, (height - fh) / 2, (width + fw) / 2, (height + fh) / 2)
        onCropRectChanged?.invoke(cropViewRect)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupCropBounds()
    }

    override fun onDraw(canvas: Canvas) {
        if (cropViewRect.isEmpty) return
        val outside = Path().apply {
            // Even-odd fill paints the area inside the view but outside the frame, so only the
            // surround is dimmed.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(cropViewRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, dim)
        canvas.drawRect(cropViewRect, frame)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (freestyleCropMode != 1 || cropViewRect.isEmpty) return false
        val r = cropViewRect
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = listOf(r.left to r.top, r.right to r.top, r.right to r.bottom, r.left to r.bottom)
                val near = corners.withIndex().minBy { (_, p) -> hypot(p.first - event.x, p.second - event.y) }
                // A touch counts only within three margins of the nearest corner. Returning false
                // otherwise lets the touch pass to views underneath.
                dragCorner = if (hypot(near.value.first - event.x, near.value.second - event.y) < 3 * margin) near.index else -1
                return dragCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragCorner < 0) return false
                // Each corner is held at least two margins from the opposite side, so the frame
                // can't collapse or flip.
                val min = 2 * margin
                val x = max(0f, min(width.toFloat(), event.x))
                val y = max(0f, min(height.toFloat(), event.y))
                when (dragCorner) {
                    0 -> { r.left = min(x, r.right - min); r.top = min(y, r.bottom - min) }
                    1 -> { r.right = max(x, r.left + min); r.top = min(y, r.bottom - min) }
                    2 -> { r.right = max(x, r.left + min); r.bottom = max(y, r.top + min) }
                    3 -> { r.left = min(x, r.right - min); r.bottom = max(y, r.top + min) }
                }
                // The dragged shape becomes the target ratio, so a later resize rebuilds a centred
                // frame at this ratio.
                if (abs(r.height()) > 0) targetAspectRatio = r.width() / r.height()
                onCropRectChanged?.invoke(r)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -1
        }
        return true
    }
}
