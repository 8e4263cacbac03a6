/*
 * Runs the cut-out tool. selfSegmenter fills segmenterBitmap with an automatic cut-out, and erase
 * strokes are recorded with an undo cursor in the same way as the brush tool. A picked background,
 * which can be a plain colour, a tiled picture or a cover-fitted picture, goes under the cut-out.
 * segmenterCacheBitmap clears the visible strokes from the cut-out, builds the background at the
 * cut-out's size, and passes both with segmenterTranslation to drawTransformedLayer. The two
 * cancel methods reset the state in two levels, the background first and then the whole tool.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.segmenter.SegmenterProcessor
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.widget.extension.TranslationValue
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

interface SegmenterStateScope : ImageEditBasicScope {
    val segmenterProcessor: SegmenterProcessor
    /**
     * Set once an automatic cut-out has finished; segmenterAllCancel clears it.
     */
    var segmenterUsed: Boolean
    val segmenterLineList: MutableList<SegmenterLine>
    /**
     * Index of the last visible erase stroke; -1 means none.
     */
    var segmenterLineIndex: Int
    val segmenterAllowUndo: Boolean
    val segmenterAllowRedo: Boolean
    var currentSegmenterLine: SegmenterLine?
    var segmenterStoreWidth: Float
    var segmenterOpenScalePreview: Boolean
    /**
     * Touch point of the stroke in progress, updated together with segmenterOpenScalePreview while
     * a stroke is drawn.
     */
    var segmenterPreviewOffset: Offset
    var segmenterOpenManual: Boolean
    var segmenterOpenWidthPreview: Boolean
    var segmenterOpenBackground: Boolean
    var segmenterBackgroundScale: Float
    val segmenterBackgroundShowValueList: List<SegmenterBackgroundShowValue>
    var segmenterBackgroundValueShowPosition: Int
    var segmenterBackgroundValuePickPosition: SegmenterBackgroundPickPosition
    var segmenterBackgroundValue: SegmenterBackgroundValue?
    var segmenterTranslation: TranslationValue
    val imageIntSize: IntSize

    /**
     * Automatic cut-out of the current image.
     */
    fun selfSegmenter() {
        // Nothing happens if rememberScope is null; the flood fill runs on that scope's
        // dispatcher.
        rememberScope?.launch {
            processing = true
            segmenterBitmap = segmenterProcessor.selfSegmenter(currentBitmap)
            segmenterUsed = true
            processing = false
        }
    }

    fun segmenterDrawStart(x: Float, y: Float) {
        currentSegmenterLine = SegmenterLine(Path().apply { moveTo(x, y) }, segmenterStoreWidth)
        // Opens the scale preview at the start point; segmenterDrawEnd closes it.
        segmenterPreviewOffset = Offset(x, y)
        segmenterOpenScalePreview = true
    }

    fun segmenterDrawMove(x: Float, y: Float) {
        val line = currentSegmenterLine ?: return
        currentSegmenterLine = line.copy(path = Path().apply {
            addPath(line.path)
            lineTo(x, y)
        })
        segmenterPreviewOffset = Offset(x, y)
    }

    /**
     * A new stroke drops the undone ones after the current index.
     */
    fun segmenterDrawEnd() {
        val line = currentSegmenterLine ?: return
        // Example: with three strokes and the index at 0 after two undos, one stroke remains and
        // the new one goes in at index 1.
        while (segmenterLineList.lastIndex > segmenterLineIndex) segmenterLineList.removeAt(segmenterLineList.lastIndex)
        segmenterLineList += line
        segmenterLineIndex = segmenterLineList.lastIndex
        currentSegmenterLine = null
        segmenterOpenScalePreview = false
    }

    fun segmenterTransformable(zoom: Float, rotation: Float, pan: Offset) {
        val (scale, angle, offset) = segmenterTranslation
        // Gestures compose: zooms multiply while rotations and pans add, e.g. a scale of 0.8
        // followed by a 1.5 zoom becomes 1.2.
        segmenterTranslation = TranslationValue(scale * zoom, angle + rotation, offset + pan)
    }

    fun segmenterBackgroundPick(typePosition: Int, sonPosition: Int) {
        segmenterBackgroundValuePickPosition = SegmenterBackgroundPickPosition(typePosition, sonPosition)
        // Both positions must be in range for the group, or the list access throws; colour groups
        // give the colour directly.
        segmenterBackgroundValue = when (val group = segmenterBackgroundShowValueList[typePosition]) {
            is SegmenterBackgroundShowValue.SolidColor -> SegmenterBackgroundValue.SolidColor(group.colors[sonPosition])
            is SegmenterBackgroundShowValue.UseImage -> {
                // The asset path is the group's folder plus the file name, e.g. "segmenter/tile/"
                // + "dots.png"; it is decoded on the calling thread at every pick, and use closes
                // the stream.
                val bitmap = context.assets.open(group.basic + group.values[sonPosition].image)
                    .use { BitmapFactory.decodeStream(it) }
                if (group.collage) SegmenterBackgroundValue.CollageImage(bitmap)
                else SegmenterBackgroundValue.SingleImage(bitmap)
            }
        }
    }

    /**
     * The cut-out with the erase strokes cleared, over the picked background if there is one.
     */
    fun segmenterCacheBitmap(): Bitmap {
        val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        // CLEAR strokes erase to transparent; each stroke gets its own copy of the clear paint
        // because drawLines changes the paint it is given.
        val cut = drawLines(segmenterBitmap, imageIntSize, segmenterLineList.take(segmenterLineIndex + 1).map {
            Triple(it.path, Paint(clear), it.strokeWidth)
        })
        // With no background the cut-out alone is returned, and segmenterTranslation is not
        // applied.
        val background = segmenterBackgroundValue ?: return cut
        // Same shown-to-bitmap factor as drawLines, so tiles keep their on-screen size relative to
        // the image; e.g. a bitmap 3000 wide shown at 1000 scales the tiles by 3.
        val k = cut.width.toFloat() / imageIntSize.width
        val base = Bitmap.createBitmap(cut.width, cut.height, Bitmap.Config.ARGB_8888)
        Canvas(base).apply {
            when (background) {
                is SegmenterBackgroundValue.SolidColor -> drawColor(background.color.toArgb())
                is SegmenterBackgroundValue.CollageImage -> drawPaint(Paint().apply {
                    shader = BitmapShader(background.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).apply {
                        setLocalMatrix(android.graphics.Matrix().apply { setScale(k, k) })
                    }
                })
                is SegmenterBackgroundValue.SingleImage -> {
                    val image = background.bitmap
                    // Cover fit: the larger ratio makes the picture cover both sides. For a
                    // 1000x500 cut over a 2000x2000 picture, the scale is 0.5, giving a 2000x1000
                    // source window at left 0, top 500.
                    val scale = max(cut.width.toFloat() / image.width, cut.height.toFloat() / image.height)
                    val w = (cut.width / scale).roundToInt()
                    val h = (cut.height / scale).roundToInt()
                    val left = (image.width - w) / 2
                    val top = (image.height - h) / 2
                    drawBitmap(image, Rect(left, top, left + w, top + h), Rect(0, 0, cut.width, cut.height), Paint(Paint.FILTER_BITMAP_FLAG))
                }
            }
        }
        // Only this path applies segmenterTranslation; the background fills the frame while the
        // cut-out is the layer that drawTransformedLayer receives.
        return drawTransformedLayer(base, imageIntSize, cut, imageIntSize.width.toFloat(), segmenterTranslation)
    }

    /**
     * Back from the background picker goes to the cut-out tools; back from them leaves the tool.
     */
    fun segmenterWithBackgroundCancel() {
        if (segmenterOpenBackground) {
            segmenterOpenBackground = false
            segmenterBackgroundValue = null
            segmenterBackgroundValuePickPosition = SegmenterBackgroundPickPosition()
            segmenterBackgroundValueShowPosition = 0
            // The same starting scale that segmenterAllCancel restores, so both reset paths agree.
            segmenterTranslation = TranslationValue(0.8f)
        } else {
            segmenterAllCancel()
        }
    }

    fun segmenterAllCancel() {
        segmenterUsed = false
        segmenterLineList.clear()
        segmenterLineIndex = -1
        currentSegmenterLine = null
        segmenterOpenManual = false
        segmenterOpenScalePreview = false
        segmenterOpenWidthPreview = false
        segmenterOpenBackground = false
        segmenterBackgroundValue = null
        segmenterBackgroundValuePickPosition = SegmenterBackgroundPickPosition()
        segmenterBackgroundValueShowPosition = 0
        segmenterTranslation = TranslationValue(0.8f)
        // Drops the automatic cut-out so that the next session starts from the unedited image.
        segmenterBitmap = currentBitmap
        processType = ProcessType.None
    }
}
