/*
 * Keeps the loaded bitmap with an angle and a scale and rebuilds imageMatrix from them on every
 * change. Loading decodes on the shared worker thread and posts the result to the main thread.
 * There the bitmap is installed before onImageLoaded and the listener run. Subclasses hook
 * onImageLoaded and call postScaleTo to refit.
 */
package com.velrinex.picture.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Shows a bitmap under a matrix made of a scale and a rotation about the view's centre; loads the
 * bitmap from a file uri off the main thread.
 */
open class TransformImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface TransformImageListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onRotate(currentAngle: Float)
        fun onScale(currentScale: Float)
    }

    protected val main = Handler(Looper.getMainLooper())
    protected var bitmap: Bitmap? = null
    private var listener: TransformImageListener? = null

    var currentAngle = 0f
        private set
    var currentScale = 1f
        private set

    init {
        // MATRIX makes the view draw with imageMatrix instead of its own scaling.
        scaleType = ScaleType.MATRIX
    }

    fun setTransformImageListener(listener: TransformImageListener?) {
        this.listener = listener
    }

    /** Loads [imageUri] (a file uri); the output uri is not used: the crop picks its own file. */
    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        worker.execute {
            val decoded = try {
                val path = imageUri.path ?: throw IllegalArgumentException("No path in $imageUri")
                BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("Can't decode $path")
            } catch (e: Exception) {
                // On a failed decode only the failure callback runs; the current bitmap and matrix
                // stay as they were.
                main.post { listener?.onLoadFailure(e) }
                return@execute
            }
            main.post {
                bitmap = decoded
                setImageBitmap(decoded)
                currentAngle = 0f
                onImageLoaded()
                listener?.onLoadComplete()
            }
        }
    }

    protected open fun onImageLoaded() {
        updateMatrix()
    }

    fun postRotate(deltaAngle: Float) {
        if (deltaAngle == 0f) return
        // The remainder keeps the sign, so the angle stays within −360 to 360: 350 + 20 gives 10,
        // while −30 stays −30.
        currentAngle = (currentAngle + deltaAngle) % 360f
        updateMatrix()
        listener?.onRotate(currentAngle)
    }

    protected fun postScaleTo(scale: Float) {
        currentScale = scale
        updateMatrix()
        listener?.onScale(currentScale)
    }

    /** The bitmap centred on the view's centre, scaled by [currentScale], turned by [currentAngle]. */
    protected fun updateMatrix() {
        val b = bitmap ?: return
        imageMatrix = Matrix().apply {
            // The order matters: centre the bitmap on the origin, scale and turn it there, then
            // move it to the view centre. E.g. a 400×300 bitmap at scale 2 in a 1000×800 view
            // spans 800×600 around (500, 400).
            postTranslate(-b.width / 2f, -b.height / 2f)
            postScale(currentScale, currentScale)
            postRotate(currentAngle)
            postTranslate(centerX(), centerY())
        }
    }

    protected fun centerX() = max(width, 1) / 2f
    protected fun centerY() = max(height, 1) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    companion object {
        /**
         * One thread is shared by every instance, so loads and crops run one at a time in the
         * order they were submitted.
         */
        internal val worker = Executors.newSingleThreadExecutor()
    }
}
