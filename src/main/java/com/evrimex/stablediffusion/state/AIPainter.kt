/*
 * Draws an image from a Uri as a Compose Painter, decoding it at the size it is drawn and exposing
 * loading state through Compose state fields. onRemembered opens a main-thread scope, works out
 * the intrinsic size on IO, then watches drawSize through snapshotFlow and decodes a fresh bitmap
 * for each size. onDraw writes drawSize, so drawing is what drives decoding. reset and saveImage
 * launch in the same scope, so they do nothing before onRemembered or after the scope is cancelled
 * and cleared. Subclasses add overlays through onAIDraw.
 */
package com.evrimex.stablediffusion.state

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.tools.cacheAIImage
import com.evrimex.stablediffusion.tools.downloadImage
import com.evrimex.stablediffusion.tools.getImageSizeFromUri
import com.evrimex.stablediffusion.tools.uriToImageBitmap

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.mapLatest

abstract class AIPainter(
    val context: Context,
    val imageUri: Uri,
    private val minWidth: Float
) : Painter(), RememberObserver {
    var rememberScope: CoroutineScope? = null
    private val logger: Logger = ConcentrateLogger.logger { }

    /**
     * Any failure in a coroutine launched with this handler sets process back to Empty, so it does
     * not stay Processing, and logs the stack trace.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        process = AIImageProcessStatus.Empty
        logger.error {
            exception.stackTraceToString()
        }
    }

    var imageBitmap by mutableStateOf<ImageBitmap?>(null)
    var imageSize by mutableStateOf(Size.Zero)
    var drawSize by mutableStateOf(Size.Zero)

    var process by mutableStateOf<AIImageProcessStatus>(AIImageProcessStatus.Empty)
    var processed by mutableStateOf(false)
    var processedCache by mutableStateOf<String?>(null)
    var downloadImageUri by mutableStateOf<Uri?>(null)

    override val intrinsicSize: Size
        get() = imageSize

    // Scales images narrower than minWidth up to minWidth, keeping the aspect ratio
    fun calculateImageSize(
        imageWidth: Float,
        imageHeight: Float,
    ) = if (imageWidth < minWidth) {
        // Example: with minWidth 400, a 200x300 image gives factor 2 and becomes 400x600; a
        // 500x300 image is kept as is.
        Size(
            imageWidth * (minWidth / imageWidth),
            imageHeight * (minWidth / imageWidth),
        )
    } else {
        Size(imageWidth, imageHeight)
    }

    override fun onRemembered() {
        // A repeat call while a scope exists returns here, so only one loading pipeline is
        // started.
        if (rememberScope != null) {
            return
        }

        rememberScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        process = AIImageProcessStatus.Processing
        rememberScope!!.launch(errorHandler) {
            imageSize = withContext(Dispatchers.IO + errorHandler) {
                context.getImageSizeFromUri(imageUri).toSize().let {
                    calculateImageSize(it.width, it.height)
                }
            }

            // Emits the current drawSize (Size.Zero at first) and each later different size;
            // mapLatest cancels a decode still running when a newer size arrives. collect never
            // completes, so this runs until the scope is cancelled.
            snapshotFlow {
                drawSize
            }.mapLatest {
                withContext(Dispatchers.IO + errorHandler) {
                    context.uriToImageBitmap(imageUri, it)
                }
            }.collect {
                imageBitmap = it?.asImageBitmap()
                process = AIImageProcessStatus.Empty
            }
        }
    }

    override fun DrawScope.onDraw() {
        // The draw after a new bitmap writes the same size, which snapshotFlow does not emit
        // again, so redraws do not loop.
        drawSize = size
        imageBitmap?.let {
            // The bitmap was decoded for an earlier drawSize, so it is stretched to the current
            // size if they differ.
            drawImage(
                image = it,
                srcSize = IntSize(it.width, it.height),
                dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            )

            // Runs only once a bitmap exists, after the base image, so overlays land on top.
            onAIDraw()
        }
    }

    open fun DrawScope.onAIDraw() {

    }

    fun reset(
        needCache: Boolean = true
    ) {
        rememberScope?.launch {
            // The current bitmap is cached only once, while processedCache is still null.
            if (needCache && processedCache == null) {
                imageBitmap?.let {
                    process = AIImageProcessStatus.Processing
                    processedCache = withContext(Dispatchers.IO) {
                        context.cacheAIImage(it)
                    }
                    process = AIImageProcessStatus.Success
                }
            }

            // Starts a further collector that reloads the original image from imageUri for each
            // drawSize.
            snapshotFlow {
                drawSize
            }.mapLatest {
                withContext(Dispatchers.IO) {
                    context.uriToImageBitmap(imageUri, it)
                }
            }.collect {
                logger.info { "reset" }
                imageBitmap = it?.asImageBitmap()
            }
        }
        // Set at once, before the launched work runs.
        processed = false
    }

    fun saveImage() {
        // Writes the current bitmap on IO and keeps the result in downloadImageUri; with no bitmap
        // nothing happens.
        rememberScope?.launch {
            imageBitmap?.let {
                process = AIImageProcessStatus.Processing
                downloadImageUri = withContext(Dispatchers.IO) {
                    context.downloadImage(it)
                }
                process = AIImageProcessStatus.Success
            }
        }
    }

    override fun onAbandoned() {
        // Cancelling stops every collector, and clearing the field lets a later onRemembered build
        // a new scope.
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }
}
