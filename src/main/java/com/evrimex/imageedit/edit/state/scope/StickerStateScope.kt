/*
 * Puts one sticker over the edited image. initStickerList loads the choices once, stickerPick sets
 * one and resets its transform, and stickerTransformable folds each gesture into
 * stickerTranslation. stickerCacheBitmap renders the result at full resolution through
 * drawTransformedLayer. Transforms are kept in shown-image coordinates and scaled to bitmap pixels
 * only when drawn.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.widget.extension.TranslationValue
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Offset.toIntOffset() = IntOffset(x.roundToInt(), y.roundToInt())

/**
 * Draws [layer] (shown [shownWidth] px wide, centred in the shown image of [shownSize], then
 * moved, zoomed and turned by [translation]) over [bitmap] at the bitmap's resolution.
 */
fun drawTransformedLayer(
    bitmap: Bitmap,
    shownSize: IntSize,
    layer: Bitmap,
    shownWidth: Float,
    translation: TranslationValue,
    alpha: Float = 1f,
    draw: (Canvas.() -> Unit)? = null
): Bitmap {
    // Shown-to-bitmap factor: a 3000 px wide bitmap shown 1000 px wide gives k = 3.
    val k = bitmap.width.toFloat() / shownSize.width
    // Draws on a mutable copy, so the caller's bitmap is left as it was.
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val layerScale = shownWidth / layer.width
    // Post-operations apply in the order written: fit the layer to shownWidth (a 600 px layer
    // shown 300 px wide gives 0.5), centre it on the origin, pan, zoom and turn about that origin,
    // move it to the shown centre, then scale by k. Because the pan comes first, the offset is
    // zoomed and turned too.
    val matrix = Matrix().apply {
        postScale(layerScale, layerScale)
        postTranslate(-shownWidth / 2f, -layer.height * layerScale / 2f)
        postTranslate(translation.offset.x, translation.offset.y)
        postScale(translation.zoom, translation.zoom)
        postRotate(translation.angle)
        postTranslate(shownSize.width / 2f, shownSize.height / 2f)
        postScale(k, k)
    }
    Canvas(result).apply {
        // A draw block replaces the layer bitmap and alpha; it draws in the layer's pixel
        // coordinates, which the matrix maps onto the result.
        if (draw != null) {
            concat(matrix)
            draw()
        } else {
            // Alpha 0..1 becomes 0..255, so 0.5 gives 128.
            drawBitmap(layer, matrix, Paint(Paint.FILTER_BITMAP_FLAG).apply { this.alpha = (alpha * 255).roundToInt() })
        }
    }
    return result
}

interface StickerStateScope : ImageEditBasicScope {
    val stickerList: MutableList<Bitmap>
    var currentSticker: Bitmap?
    var stickerAlpha: Float
    var stickerTranslation: TranslationValue
    val imageIntSize: IntSize

    /**
     * The stickers are the pictures under assets/sticker.
     */
    suspend fun initStickerList() {
        // A later call returns at once while the list holds anything.
        if (stickerList.isNotEmpty()) return
        val stickers = withContext(Dispatchers.IO) {
            // Sorted for a stable order; mapNotNull drops files that decodeStream cannot turn into
            // a bitmap.
            context.assets.list("sticker").orEmpty().sorted().mapNotNull { name ->
                context.assets.open("sticker/$name").use { BitmapFactory.decodeStream(it) }
            }
        }
        stickerList.addAll(stickers)
    }

    fun stickerPick(bitmap: Bitmap) {
        currentSticker = bitmap
        stickerTranslation = TranslationValue()
    }

    fun stickerChangeAlpha(alpha: Float) {
        stickerAlpha = alpha
    }

    fun stickerTransformable(zoom: Float, rotation: Float, pan: Offset) {
        val (scale, angle, offset) = stickerTranslation
        // Zoom multiplies and rotation and pan add, so zooms of 2 then 1.5 give 3.
        stickerTranslation = TranslationValue(scale * zoom, angle + rotation, offset + pan)
    }

    /**
     * The sticker is shown 30% of the image's width wide, centred (StickerImageBox).
     */
    fun stickerCacheBitmap(): Bitmap {
        // With no sticker, the current bitmap itself is returned, not a copy.
        val sticker = currentSticker ?: return currentBitmap
        return drawTransformedLayer(
            currentBitmap, imageIntSize, sticker, imageIntSize.width * 0.3f, stickerTranslation, stickerAlpha
        )
    }

    fun stickerCancel() {
        currentSticker = null
        stickerAlpha = 1f
        stickerTranslation = TranslationValue()
        processType = ProcessType.None
    }
}
