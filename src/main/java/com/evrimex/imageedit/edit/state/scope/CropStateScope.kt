package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.state.ext.CropAspectRatio
import com.evrimex.imageedit.edit.state.ext.ImageTranslation
import com.evrimex.imageedit.edit.state.ext.RectC
import com.evrimex.imageedit.edit.state.ext.rotateBy
import kotlin.math.roundToInt

/**
 * Crop: the image is shown inside the box with a 56 px margin each side (CropImageBox); the crop
 * frame is the largest rect of the picked ratio centred in the shown image, and the user moves,
 * zooms and turns the image under it.
 */
interface CropStateScope : ImageEditBasicScope {
    val cropMatrix: Matrix
    var cropBoxRect: Rect
    var cropContentRect: Rect
    var cropImageRect: Rect
    var cropCropRect: Rect
    var cropAspectRatio: CropAspectRatio
    var cropImageTranslation: ImageTranslation
    val imageIntSize: IntSize

    fun updateCropBoxSize(size: IntSize) {
        cropBitmap = currentBitmap
        cropBoxRect = Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
        cropContentRect = Rect(
            offset = cropBoxRect.center - Offset(imageIntSize.width / 2f, imageIntSize.height / 2f),
            size = Size(imageIntSize.width.toFloat(), imageIntSize.height.toFloat())
        )
        // CropImageBox takes 56 px off each side and the height in proportion.
        val width = (imageIntSize.width - 112f).coerceAtLeast(1f)
        val height = width * imageIntSize.height / imageIntSize.width.coerceAtLeast(1)
        cropImageRect = Rect(
            offset = cropBoxRect.center - Offset(width / 2f, height / 2f),
            size = Size(width, height)
        )
        cropImageTranslation = ImageTranslation()
        cropCropRect = cropFitRect(cropAspectRatio)
    }

    /**
     * The largest rect of the ratio inside the shown image, centred.
     */
    fun cropFitRect(ratio: CropAspectRatio): Rect {
        val image = cropImageRect
        val value = ratio.getFloat(Size(currentBitmap.width.toFloat(), currentBitmap.height.toFloat()))
        val size = if (image.width / image.height > value) {
            Size(image.height * value, image.height)
        } else {
            Size(image.width, image.width / value)
        }
        return Rect(image.center - Offset(size.width / 2f, size.height / 2f), size)
    }

    fun changeCropAspectRatio(ratio: CropAspectRatio) {
        cropAspectRatio = ratio
        cropImageTranslation = ImageTranslation()
        cropCropRect = cropFitRect(ratio)
    }

    fun transformTo(scale: Float, rotation: Float, offset: Offset) {
        cropImageTranslation = ImageTranslation(scale, rotation, offset)
    }

    /**
     * The shown image's corners on screen: scaled, turned about the box's top-left, then moved.
     */
    fun cropTransformedImage(): RectC {
        val (scale, angle, offset) = cropImageTranslation
        fun map(point: Offset) = (point * scale).rotateBy(angle) + offset
        return RectC(
            topLeft = map(cropImageRect.topLeft),
            topRight = map(cropImageRect.topRight),
            bottomRight = map(cropImageRect.bottomRight),
            bottomLeft = map(cropImageRect.bottomLeft),
            center = map(cropImageRect.center)
        )
    }

    /**
     * After a gesture, an image that no longer covers the crop frame goes back to where it started.
     */
    fun setImageToWrapCropBounds() {
        val (scale, angle, _) = cropImageTranslation
        val image = cropTransformedImage()
        val covered = if (angle % 360f == 0f) {
            image.toRect().let {
                it.left <= cropCropRect.left && it.top <= cropCropRect.top &&
                    it.right >= cropCropRect.right && it.bottom >= cropCropRect.bottom
            }
        } else scale >= 1f
        if (!covered) cropImageTranslation = ImageTranslation()
    }

    /**
     * Draws the bitmap as it is shown and cuts out the crop frame at the bitmap's own resolution.
     */
    fun cropCacheBitmap(): Bitmap {
        val bitmap = currentBitmap
        val (scale, angle, offset) = cropImageTranslation
        val k = cropImageRect.width / bitmap.width
        val f = 1f / (k * scale)
        val width = (cropCropRect.width * f).roundToInt().coerceAtLeast(1)
        val height = (cropCropRect.height * f).roundToInt().coerceAtLeast(1)
        val matrix = android.graphics.Matrix().apply {
            postScale(k, k)
            postTranslate(cropImageRect.left, cropImageRect.top)
            postScale(scale, scale)
            postRotate(angle)
            postTranslate(offset.x, offset.y)
            postTranslate(-cropCropRect.left, -cropCropRect.top)
            postScale(f, f)
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        }
    }

    fun cropCancel() {
        cropAspectRatio = CropAspectRatio.RatioImage
        cropImageTranslation = ImageTranslation()
        processType = ProcessType.None
    }
}
