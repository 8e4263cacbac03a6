/*
 * Runs background removal on the painter's image. A cached processed file is reused when it
 * decodes. Otherwise the current bitmap goes to the gRPC service as base64, and the returned mask
 * is merged onto the image reloaded from imageUri. Progress and outcome flow through the inherited
 * process, imageBitmap and processed fields.
 */
package com.evrimex.stablediffusion.state

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.base64ToBitmap
import com.evrimex.stablediffusion.tools.imageToBase64
import com.evrimex.stablediffusion.tools.mergeImageMask
import com.evrimex.stablediffusion.tools.uriToImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveBackgroundPainter(
    context: Context,
    imageUri: Uri,
    minWidth: Float,
    private val aiImageAIGrpcService: ImageAIGrpcService,
) :
    AIPainter(context, imageUri, minWidth) {

    private val logger: Logger = ConcentrateLogger.logger {}
    fun rembg() {
        // Does nothing if rememberScope is null, and the whole job runs on the IO dispatcher.
        rememberScope?.launch(Dispatchers.IO) {
            // With no bitmap loaded, the call returns before process is touched, so the status
            // stays as it was.
            val currentImage = imageBitmap ?: return@launch
            process = AIImageProcessStatus.Processing
            // If the cached path fails to decode, return@let skips the early exit and the service
            // call runs instead.
            processedCache?.let {
                val file = withContext(Dispatchers.IO) {
                    BitmapFactory.decodeFile(it)
                }?.asImageBitmap() ?: return@let
                imageBitmap = file
                processed = true
                process = AIImageProcessStatus.Success
                return@launch
            }
            val base64 = currentImage.asAndroidBitmap().imageToBase64()
            // Any throw in this block, including a null original image, becomes an Error status
            // with a fixed message, and process is assigned only once the try expression finishes.
            process = try {
                // The original is decoded from imageUri alongside the service call, so the mask is
                // merged onto the source image rather than onto the bitmap that was sent.
                val originDeferred = async {
                    context.uriToImageBitmap(imageUri)
                }
                val maskDeferred = aiImageAIGrpcService.removeBackground(base64)
                originDeferred.await()?.let {
                    val mask = maskDeferred.image.base64ToBitmap()
                    val merged = mergeImageMask(it, mask)
                    imageBitmap = merged.asImageBitmap()
                    processed = true
                    AIImageProcessStatus.Success
                } ?: throw Throwable("背景抠图失败")
            } catch (e: Throwable) {
                AIImageProcessStatus.Error("背景抠图失败")
            }
        }
    }
}
