/*
 * Lets the user paint erase strokes over an image, sends the image and a matching black-and-white
 * mask to a remote inpainting call, and keeps an undo/redo history of the results as cached files.
 * Touch callbacks collect points into an in-progress stroke, and each finished stroke is frozen
 * into a list that both the on-screen overlay and the mask renderer read. A successful cleaning
 * caches the result, replaces the shown image and clears the strokes. Undo and redo move an index
 * through the cached file paths and decode the file at the new position back into the shown image.
 */
package com.evrimex.stablediffusion.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.base64ToBitmap
import com.evrimex.stablediffusion.tools.cacheAIImage
import com.evrimex.stablediffusion.tools.imageToBase64

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lama Cleaner 消除画笔
 */
class LamaCleanerPainter(
    imageUri: Uri,
    context: Context,
    minWidth: Float,
    private val aiImageAIGrpcService: ImageAIGrpcService,
) : AIPainter(context, imageUri, minWidth), LamaCleanerBrush {
    private val logger: Logger = ConcentrateLogger.logger {}
    private val cleanerLines = mutableStateListOf<LamaCleanerLine>()
    /**
     * Points of the stroke being drawn right now, in draw-space coordinates; emptied each time
     * onEnd commits it.
     */
    private val currentLine = mutableStateListOf<Offset>()
    var brushWidth by mutableFloatStateOf(80f)

    /**
     * File paths returned by cacheAIImage, oldest first; entry 0 is the unedited image once the
     * first cleaning starts.
     */
    val cleanerCacheList = mutableStateListOf<String>()

    /**
     * Position in cleanerCacheList of the image on screen, or -1 while nothing has been cached
     * yet.
     */
    var cleanerIndex by mutableIntStateOf(-1)

    /**
     * Requires index above 0, so undo never goes past the original at entry 0.
     */
    val undoEnable by derivedStateOf { cleanerIndex > 0 }
    /**
     * With an empty list lastIndex is -1, so at index -1 redo stays disabled.
     */
    val redoEnable by derivedStateOf { cleanerIndex < cleanerCacheList.lastIndex }

    private fun DrawScope.drawCleanerPath(
        path: Path,
        brushWidth: Float,
    ) {
        drawPath(
            path = path,
            color = Color.White,
            alpha = 0.8f,
            style = Stroke(
                width = brushWidth, cap = StrokeCap.Round, join = StrokeJoin.Round,
                pathEffect = PathEffect.cornerPathEffect(90f)
            ),
        )
    }

    override fun DrawScope.onAIDraw() {
        // Committed strokes keep the width they were drawn with, while the live stroke below uses
        // the current brushWidth.
        cleanerLines.forEach { line ->
            drawCleanerPath(line.path, line.brushWidth)
        }

        if (currentLine.isNotEmpty()) {
            // The live stroke is rebuilt from its points on every draw because it is still
            // growing.
            drawCleanerPath(
                Path().apply {
                    val first = currentLine.first()
                    moveTo(first.x, first.y)
                    currentLine.forEach { lineTo(it.x, it.y) }
                },
                brushWidth,
            )
        }
    }

    override fun onDown(x: Float, y: Float) {
        currentLine.add(Offset(x, y))
    }

    override fun onMove(x: Float, y: Float) {
        currentLine.add(Offset(x, y))
    }

    override fun onEnd(x: Float, y: Float) {
        // An empty point list means no onDown preceded this call, so nothing is committed.
        if (currentLine.isNotEmpty()) {
            cleanerLines.add(
                LamaCleanerLine(
                    brushWidth, Path().apply {
                        val first = currentLine.first()
                        moveTo(first.x, first.y)
                        currentLine.forEach { lineTo(it.x, it.y) }
                    }
                )
            )
            currentLine.clear()
        }
    }

    fun cleaner() {
        rememberScope?.launch(Dispatchers.IO) {
            val image = imageBitmap ?: return@launch
            process = AIImageProcessStatus.Processing
            // The first cleaning stores the untouched image as history entry 0, giving undo
            // something to return to.
            if (cleanerIndex == -1) {
                cacheImage(image)
            }
            // Strokes were recorded in draw-space coordinates, so the mask is sized to drawSize to
            // match them.
            val width = drawSize.width.roundToInt()
            val height = drawSize.height.roundToInt()
            // RGB_565 has no alpha and a new bitmap starts with zeroed pixels, so the mask is
            // white strokes on black.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).asImageBitmap()
            val canvas = Canvas(bitmap)
            cleanerLines.forEach { line ->
                canvas.drawPath(
                    line.path, Paint().apply {
                        style = PaintingStyle.Stroke
                        color = Color.White
                        strokeWidth = line.brushWidth
                        strokeJoin = StrokeJoin.Round
                        strokeCap = StrokeCap.Round
                        pathEffect = PathEffect.cornerPathEffect(90f)
                    }
                )
            }

            // The image is scaled to the mask's width and height so both line up pixel for pixel.
            // PNG keeps a clear ground clear (JPEG would make it black).
            val base64ImageJob = async {
                image.asAndroidBitmap().run {
                    Bitmap.createScaledBitmap(this, width, height, true).imageToBase64(Bitmap.CompressFormat.PNG)
                }
            }

            val base64MaskJob = async {
                bitmap.asAndroidBitmap().imageToBase64()
            }

            try {
                val result = aiImageAIGrpcService.lamaCleaner(
                    base64ImageJob.await(), base64MaskJob.await()
                ).image.base64ToBitmap().asImageBitmap()
                cacheImage(result)
                imageBitmap = result
                // Strokes are dropped after success so the next mask holds only new strokes.
                cleanerLines.clear()
                processed = true
                process = AIImageProcessStatus.Success
            } catch (error: Throwable) {
                logger.error { error.stackTraceToString() }
                process = AIImageProcessStatus.Error("擦除出现错误")
            }
        }
    }

    /**
     * 缓存图片，并丢弃当前位置之后的重做记录
     */
    private fun cacheImage(imageBitmap: ImageBitmap) {
        val cache = context.cacheAIImage(imageBitmap)
        // Entries after the current index are redo steps and are discarded before the new image is
        // appended, e.g. list [a,b,c] at index 0 becomes [a], then [a,d] with index 1.
        if (cleanerIndex > -1 && cleanerIndex < cleanerCacheList.lastIndex) {
            cleanerCacheList.removeRange(cleanerIndex + 1, cleanerCacheList.size)
        }
        cleanerCacheList.add(cache)
        cleanerIndex = cleanerCacheList.lastIndex
    }

    fun undo() {
        // Pending strokes are dropped at once, before the stored image is loaded in the coroutine.
        cleanerLines.clear()
        rememberScope?.launch {
            if (cleanerIndex > 0) {
                // The index is moved before decoding, and the shown image only changes if the file
                // decodes to a bitmap.
                cleanerIndex--
                cleanerCacheList.getOrNull(cleanerIndex)?.let { filePath ->
                    withContext(Dispatchers.IO) {
                        BitmapFactory.decodeFile(filePath)?.asImageBitmap()
                    }
                }?.let {
                    imageBitmap = it
                }
            }
        }
    }

    fun redo() {
        // Pending strokes are dropped at once, before the stored image is loaded in the coroutine.
        cleanerLines.clear()
        rememberScope?.launch {
            if (cleanerIndex < cleanerCacheList.lastIndex) {
                // The index is moved before decoding, and the shown image only changes if the file
                // decodes to a bitmap.
                cleanerIndex++
                cleanerCacheList.getOrNull(cleanerIndex)?.let { filePath ->
                    withContext(Dispatchers.IO) {
                        BitmapFactory.decodeFile(filePath)?.asImageBitmap()
                    }
                }?.let {
                    imageBitmap = it
                }
            }
        }
    }
}
