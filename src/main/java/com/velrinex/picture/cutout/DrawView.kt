/*
 * Keeps the picture being cut out as a mutable ARGB_8888 bitmap and maps between view and bitmap
 * coordinates with a fit-centre matrix and its inverse. A manual stroke is gathered as a path in
 * bitmap coordinates and erased into a fresh copy on lift; an automatic tap runs a flood fill on a
 * shared worker thread and posts the result to the main thread. Both edits end in commit, so undo
 * and redo only move whole bitmaps between the two stacks and current.
 */
package com.velrinex.picture.cutout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.ArrayDeque
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max

/**
 * Cuts a picture out by clearing its background: by hand along the finger's path (MANUAL_CLEAR),
 * or by touching a colour, which clears the connected area of like colours (AUTO_CLEAR). In ZOOM
 * the touches go to the parent (a gesture layout). Each clear can be undone and redone.
 */
class DrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class DrawViewAction { AUTO_CLEAR, MANUAL_CLEAR, ZOOM }

    /**
     * Null until setBitmap; while null, nothing is drawn and touches are refused.
     */
    private var current: Bitmap? = null
    private val undoStack = ArrayDeque<Bitmap>()
    private val redoStack = ArrayDeque<Bitmap>()
    private var undoButton: View? = null
    private var redoButton: View? = null
    private var loadingModal: View? = null
    private var action = DrawViewAction.MANUAL_CLEAR
    private var strokeWidth = 15f
    private val toBitmap = Matrix()
    private val toView = Matrix()
    private var path: Path? = null
    private val main = Handler(Looper.getMainLooper())
    private val checker = Paint().apply { color = Color.LTGRAY }
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /** The picture as cut so far. */
    val currentBitmap: Bitmap? get() = current

    fun setBitmap(bitmap: Bitmap) {
        // Edits always start from a copy of this one, so the caller's bitmap is never changed.
        current = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        undoStack.clear()
        redoStack.clear()
        updateButtons()
        updateMatrix()
        invalidate()
    }

    /** The width of the manual eraser, in the view's pixels. */
    fun setStrokeWidth(width: Int) {
        strokeWidth = width.toFloat()
    }

    fun setButtons(undo: View, redo: View) {
        undoButton = undo
        redoButton = redo
        updateButtons()
    }

    fun setAction(action: DrawViewAction) {
        this.action = action
    }

    /** Shown while an automatic clear runs. */
    fun setLoadingModal(view: View) {
        loadingModal = view
    }

    fun undo() {
        // With nothing to undo this returns unchanged; otherwise the shown bitmap moves to redo,
        // so a following redo brings it back.
        val previous = undoStack.pollLast() ?: return
        current?.let { redoStack.addLast(it) }
        current = previous
        updateButtons()
        invalidate()
    }

    fun redo() {
        val next = redoStack.pollLast() ?: return
        current?.let { undoStack.addLast(it) }
        current = next
        updateButtons()
        invalidate()
    }

    /**
     * A new edit empties redo, because those bitmaps followed a state that is no longer shown.
     */
    private fun commit(result: Bitmap) {
        current?.let { undoStack.addLast(it) }
        redoStack.clear()
        current = result
        updateButtons()
        invalidate()
    }

    private fun updateButtons() {
        undoButton?.isEnabled = undoStack.isNotEmpty()
        redoButton?.isEnabled = redoStack.isNotEmpty()
    }

    private fun updateMatrix() {
        val b = current ?: return
        // Before layout the size is zero; onSizeChanged runs this again once the view has a size.
        if (width == 0 || height == 0) return
        // Example: a 400 × 200 bitmap in a 200 × 200 view is scaled by 0.5 and shifted down 50, so
        // the inverse maps a touch at (100, 100) to bitmap pixel (200, 100).
        toView.setRectToRect(
            RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        toView.invert(toBitmap)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        val b = current ?: return
        val bounds = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()).also { toView.mapRect(it) }
        // The grey rectangle behind the bitmap is what shows through cleared pixels.
        canvas.drawRect(bounds, checker)
        canvas.drawBitmap(b, toView, null)
        // The stroke being drawn shows in red until the finger lifts.
        path?.let {
            val shown = Paint(eraser).apply {
                // The path is in bitmap coordinates and drawn through toView, so scaling by
                // toBitmap keeps it strokeWidth view pixels wide: at scale 0.5, 15 becomes 30
                // bitmap pixels.
                xfermode = null; color = 0x80FF0000.toInt(); strokeWidth = this@DrawView.strokeWidth * toBitmap.mapRadius(1f)
            }
            canvas.save()
            canvas.concat(toView)
            canvas.drawPath(it, shown)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the parent.
        if (action == DrawViewAction.ZOOM || current == null) return false
        val point = floatArrayOf(event.x, event.y).also { toBitmap.mapPoints(it) }
        when (action) {
            DrawViewAction.AUTO_CLEAR -> if (event.actionMasked == MotionEvent.ACTION_UP) {
                autoClear(point[0].toInt(), point[1].toInt())
            }
            else -> when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> path = Path().apply { moveTo(point[0], point[1]) }
                MotionEvent.ACTION_MOVE -> path?.lineTo(point[0], point[1])
                // The extra 0.01 px segment gives a tap that never moved a length, so the round
                // cap still erases a dot there.
                MotionEvent.ACTION_UP -> path?.let { p ->
                    p.lineTo(point[0] + 0.01f, point[1])
                    val result = current!!.copy(Bitmap.Config.ARGB_8888, true)
                    eraser.strokeWidth = strokeWidth * toBitmap.mapRadius(1f)
                    Canvas(result).drawPath(p, eraser)
                    path = null
                    commit(result)
                }
            }
        }
        invalidate()
        return true
    }

    /** Clears the area of colours like the one at (x, y) that is connected to it, off the main thread. */
    private fun autoClear(x: Int, y: Int) {
        val source = current ?: return
        // Taps in the margin around a fitted picture map outside it and do nothing; toInt
        // truncates toward zero, so -0.5 still counts as column 0.
        if (x !in 0 until source.width || y !in 0 until source.height) return
        loadingModal?.visibility = VISIBLE
        worker.execute {
            val result = clearSimilar(source, x, y)
            main.post {
                loadingModal?.visibility = GONE
                commit(result)
            }
        }
    }

    companion object {
        /**
         * One thread shared by every DrawView, so queued fills run one at a time in tap order.
         */
        private val worker = Executors.newSingleThreadExecutor()
        private const val TOLERANCE = 40

        /**
         * Breadth-first fill over the four side neighbours, each pixel queued at most once thanks
         * to seen; every neighbour is compared with the seed colour, not with the pixel it was
         * reached from, so gradual shading cannot carry the fill away. Works on an array of the
         * pixels and returns a new bitmap.
         */
        internal fun clearSimilar(source: Bitmap, x: Int, y: Int): Bitmap {
            val w = source.width
            val h = source.height
            val pixels = IntArray(w * h).also { source.getPixels(it, 0, w, 0, 0, w, h) }
            val seed = pixels[y * w + x]
            val seen = BooleanArray(w * h)
            val queue = ArrayDeque<Int>().apply { add(y * w + x) }
            seen[y * w + x] = true
            while (queue.isNotEmpty()) {
                val i = queue.poll()!!
                // Only seen pixels are cleared, so the unseen neighbours compared below still hold
                // their original colours.
                pixels[i] = Color.TRANSPARENT
                val px = i % w
                val py = i / w
                for ((nx, ny) in arrayOf(px - 1 to py, px + 1 to py, px to py - 1, px to py + 1)) {
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue
                    val n = ny * w + nx
                    if (!seen[n] && like(pixels[n], seed)) {
                        seen[n] = true
                        queue.add(n)
                    }
                }
            }
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
        }

        /**
         * Transparent pixels never match, so cleared areas stop a fill, and the seed's alpha is
         * not compared. Example: seed (200, 200, 200) matches (230, 180, 200), largest difference
         * 30, but not (250, 200, 200), difference 50.
         */
        private fun like(a: Int, b: Int) = Color.alpha(a) > 0 &&
            max(max(abs(Color.red(a) - Color.red(b)), abs(Color.green(a) - Color.green(b))), abs(Color.blue(a) - Color.blue(b))) <= TOLERANCE
    }
}
