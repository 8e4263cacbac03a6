package com.velrinex.picture.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import com.velrinex.picture.crop.callback.BitmapCropCallback
import java.io.File
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/** A [TransformImageView] under a crop frame (in view coordinates, centred) that it can cut out. */
class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TransformImageView(context, attrs) {

    private val cropRect = RectF()

    /** Set by the overlay whenever its frame changes; the image is refitted under it. */
    fun setCropRect(rect: RectF) {
        cropRect.set(rect)
        setImageToWrapCropBounds()
    }

    /** Told the loaded image's size (the overlay takes its ratio when it has none). */
    var onLoaded: ((Int, Int) -> Unit)? = null

    override fun onImageLoaded() {
        bitmap?.let { onLoaded?.invoke(it.width, it.height) }
        setImageToWrapCropBounds()
    }

    /** Scales the image (centred) so that, at its angle, it covers the whole crop frame. */
    fun setImageToWrapCropBounds() {
        val b = bitmap ?: return
        if (cropRect.isEmpty) return
        val rad = Math.toRadians(currentAngle.toDouble())
        val c = abs(cos(rad)).toFloat()
        val s = abs(sin(rad)).toFloat()
        // The smallest box centred in the view that holds the frame, turned into the image's own
        // axes, needs this box inside the image.
        val cx = width / 2f
        val cy = height / 2f
        val fw = 2 * max(abs(cropRect.left - cx), abs(cropRect.right - cx))
        val fh = 2 * max(abs(cropRect.top - cy), abs(cropRect.bottom - cy))
        val w = fw * c + fh * s
        val h = fw * s + fh * c
        postScaleTo(max(w / b.width, h / b.height))
    }

    /** The wrap is applied at once, so no animation runs that could be stopped. */
    fun cancelAllAnimations() {
        animate().cancel()
    }

    /**
     * Cuts the frame out of the image at the image's own resolution and saves it to a new file in
     * the (external) cache; the callback gets that file on the main thread.
     */
    fun cropAndSaveImage(format: CompressFormat, quality: Int, callback: BitmapCropCallback) {
        val b = bitmap
        if (b == null || cropRect.isEmpty) {
            callback.onCropFailure(IllegalStateException("No image or crop frame"))
            return
        }
        val matrix = Matrix(imageMatrix)
        val frame = RectF(cropRect)
        val scale = currentScale
        val dir = context.externalCacheDir ?: context.cacheDir
        worker.execute {
            try {
                val outW = max(1, (frame.width() / scale).roundToInt())
                val outH = max(1, (frame.height() / scale).roundToInt())
                val out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
                Canvas(out).apply {
                    scale(outW / frame.width(), outH / frame.height())
                    translate(-frame.left, -frame.top)
                    drawBitmap(b, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                }
                val ext = if (format == CompressFormat.JPEG) "jpg" else format.name.lowercase()
                val file = File(dir, "crop_${System.currentTimeMillis()}.$ext")
                file.outputStream().use { out.compress(format, quality, it) }
                // Where the frame's top left corner lies in the unturned image.
                val inverse = Matrix().also { matrix.invert(it) }
                val corner = floatArrayOf(frame.left, frame.top).also { inverse.mapPoints(it) }
                main.post {
                    callback.onBitmapCropped(
                        Uri.fromFile(file), corner[0].roundToInt(), corner[1].roundToInt(), outW, outH
                    )
                }
            } catch (e: Exception) {
                main.post { callback.onCropFailure(e) }
            }
        }
    }
}
