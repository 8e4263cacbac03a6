/*
 * Restores an old photo with the gRPC deOldify call, running on the IO dispatcher of the inherited
 * rememberScope. The work updates inherited state: process goes to Processing, then to Success or
 * Error, and on success imageBitmap is replaced and processed is set. A file path in
 * processedCache that decodes to a bitmap skips the remote call.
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

import io.grpc.StatusException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DeOldifyPainter(
    context: Context,
    imageUri: Uri,
    minWidth: Float,
    private val aiImageAIGrpcService: ImageAIGrpcService
) : AIPainter(context, imageUri, minWidth) {

    private val logger: Logger = ConcentrateLogger.logger { }

    fun deOldify() {
        // Nothing runs when rememberScope or imageBitmap is null.
        rememberScope?.launch(Dispatchers.IO) {
            imageBitmap?.apply {
                process = AIImageProcessStatus.Processing
                // Reuse a previously processed result when one is cached
                processedCache?.let {
                    // The run block returns Unit, so the elvis fires only when the cached file
                    // fails to decode; the image is then sent to the service.
                    BitmapFactory.decodeFile(it)?.asImageBitmap()?.run {
                        imageBitmap = this
                    } ?: return@let
                    processed = true
                    process = AIImageProcessStatus.Success
                    return@launch
                }
                val image = async {
                    this@apply.asAndroidBitmap().imageToBase64()
                }
                try {
                    // The bitmap goes out as a base64 string, and the reply carries the restored
                    // image in the same encoding.
                    val response = aiImageAIGrpcService.deOldify(image.await())
                    async {
                        response.image.base64ToBitmap().asImageBitmap()
                    }.run {
                        imageBitmap = await()
                    }
                    processed = true
                    process = AIImageProcessStatus.Success
                } catch (e: StatusException) {
                    logger.error { e.stackTraceToString() }
                    process = AIImageProcessStatus.Error("老照片修复失败...")
                }
            }
        }
    }
}
