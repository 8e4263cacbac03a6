/*
 * Upscales the painter's current image through the gRPC service. A coroutine on the IO dispatcher
 * encodes the bitmap to base64, sends it for upscaling and decodes the returned base64. It then
 * swaps in the new bitmap and size, moving process from Processing to Success or Error.
 */
package com.evrimex.stablediffusion.state

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.base64ToBitmap
import com.evrimex.stablediffusion.tools.imageToBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SuperResolutionPainter(
    context: Context,
    imageUri: Uri,
    minWidth: Float,
    private val aiImageAIGrpcService: ImageAIGrpcService,
) : AIPainter(
    context = context,
    imageUri = imageUri,
    minWidth = minWidth
) {

    private val logger: Logger = ConcentrateLogger.logger {

    }

    /**
     * 超分辨率
     */
    fun superResolution() {
        // Does nothing if rememberScope is null, and the state writes below run on an IO thread.
        rememberScope?.launch(Dispatchers.IO) {
            // With no image loaded, the coroutine returns before process is touched, so the status
            // stays as it was.
            val originImage = imageBitmap ?: return@launch
            process = AIImageProcessStatus.Processing
            // Whatever the try or catch yields becomes the final status, so any Throwable,
            // including a failed decode, ends as Error.
            process = try {
                val b64Image = async {
                    originImage.asAndroidBitmap().imageToBase64()
                }
                val upscaleResponse = aiImageAIGrpcService.upscale(
                    image = b64Image.await()
                )
                val processedBase64 = upscaleResponse.image
                val bitmap = processedBase64.base64ToBitmap()
                // The size is recomputed from the upscaled bitmap's own pixel dimensions before
                // that bitmap replaces the old one.
                imageSize = calculateImageSize(
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                )
                imageBitmap = bitmap.asImageBitmap()
                // This is set only on success; a failure while encoding, calling or decoding
                // leaves processed and the old image unchanged.
                processed = true
                AIImageProcessStatus.Success
            } catch (e: Throwable) {
                logger.error { e.stackTraceToString() }
                AIImageProcessStatus.Error("超分辨率失败")
            }
        }
    }

}
