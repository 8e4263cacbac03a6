/*
 * Freehand painting. Drag events build BrushLine values, which are kept in a list with a cursor
 * for undo and redo. drawLines burns the visible strokes onto a copy of the bitmap, scaling them
 * from shown pixels to real pixels. A stroke is stored only when brushDrawStart, brushDrawMove and
 * brushDrawEnd run in that order. brushLineIndex marks the last visible stroke, and
 * brushCacheBitmap draws strokes 0 through that index.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import kotlin.math.roundToInt

/**
 * One stroke, in the shown image's pixels.
 */
data class BrushLine(val path: Path, val color: Color, val alpha: Float, val strokeWidth: Float)

/**
 * Draws the strokes (path, paint, width in shown pixels) over a copy of the bitmap.
 */
fun drawLines(bitmap: Bitmap, shownSize: IntSize, lines: List<Triple<Path, Paint, Float>>): Bitmap {
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    /**
     * Shown-to-bitmap factor: a 4000 px wide bitmap shown 1000 px wide gives k = 4, so a 10 px
     * stroke at x 50 is drawn 40 px wide at x 200.
     */
    val k = bitmap.width.toFloat() / shownSize.width
    Canvas(result).apply {
        scale(k, k)
        lines.forEach { (path, paint, width) ->
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            paint.isAntiAlias = true
            paint.strokeWidth = width
            drawPath(path.asAndroidPath(), paint)
        }
    }
    return result
}

interface BrushStateScope : ImageEditBasicScope {
    val brushLineList: MutableList<BrushLine>
    var brushLineIndex: Int
    val brushAllowUndo: Boolean
    val brushAllowRedo: Boolean
    var currentBrushLine: BrushLine?
    var brushColor: Color
    var brushAlpha: Float
    var brushStoreWidth: Float
    var brushOpenPreview: Boolean
    val imageIntSize: IntSize

    fun brushDrawStart(x: Float, y: Float) {
        currentBrushLine = BrushLine(Path().apply { moveTo(x, y) }, brushColor, brushAlpha, brushStoreWidth)
    }

    fun brushDrawMove(x: Float, y: Float) {
        val line = currentBrushLine ?: return
        // Copies the path into a new Path instead of extending the old one, so the earlier
        // BrushLine value stays unchanged.
        currentBrushLine = line.copy(path = Path().apply {
            addPath(line.path)
            lineTo(x, y)
        })
    }

    /**
     * A new stroke drops the undone ones after the current index.
     */
    fun brushDrawEnd() {
        val line = currentBrushLine ?: return
        // Example: with five strokes and the index at 2 after two undos, entries 3 and 4 are
        // dropped and the new stroke goes in at 3.
        while (brushLineList.lastIndex > brushLineIndex) brushLineList.removeAt(brushLineList.lastIndex)
        brushLineList += line
        brushLineIndex = brushLineList.lastIndex
        currentBrushLine = null
    }

    fun brushUndo() {
        if (brushAllowUndo) brushLineIndex--
    }

    fun brushRedo() {
        if (brushAllowRedo) brushLineIndex++
    }

    fun brushCacheBitmap(): Bitmap {
        // -1 after brushCancel means no stroke is visible, so the image is returned without a
        // copy.
        if (brushLineIndex < 0) return currentBitmap
        return drawLines(currentBitmap, imageIntSize, brushLineList.take(brushLineIndex + 1).map {
            // Brush alpha from 0 to 1 becomes Paint alpha from 0 to 255, and it is set after color
            // so it overrides the colour's own alpha; 0.5 gives 128.
            Triple(it.path, Paint().apply { color = it.color.toArgb(); alpha = (it.alpha * 255).roundToInt() }, it.strokeWidth)
        })
    }

    fun brushCancel() {
        brushLineList.clear()
        brushLineIndex = -1
        currentBrushLine = null
        processType = ProcessType.None
    }
}
