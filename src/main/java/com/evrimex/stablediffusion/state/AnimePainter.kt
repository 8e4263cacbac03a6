/*
 * Turns the loaded image into an anime-style image through a gRPC service, running on the IO
 * dispatcher in the painter's remembered scope. It reads and writes state inherited from AIPainter
 * (imageBitmap, processed, process, processedCache), so the UI can follow the Processing, Success
 * or Error steps. A cached result file that decodes replaces the image without any service call.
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

class AnimePainter(
    context: Context,
    imageUri: Uri,
    minWidth: Float,
    private val aiImageAIGrpcService: ImageAIGrpcService
): AIPainter(context, imageUri, minWidth) {

    private val logger: Logger = ConcentrateLogger.logger {  }

    /**
     * Does nothing if no scope is set. If no image is loaded, it returns before touching process.
     */
    fun anime() {
        rememberScope?.launch(Dispatchers.IO) {
            val image = imageBitmap ?: return@launch
            process = AIImageProcessStatus.Processing
            // A previously processed result is reused instead of calling the service again
            val cache = processedCache?.let { BitmapFactory.decodeFile(it) }
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, so a bad
            // cache falls through to the service call.
            if (cache != null) {
                imageBitmap = cache.asImageBitmap()
                processed = true
                process = AIImageProcessStatus.Success
                return@launch
            }
            // Encoding runs in a child coroutine but is awaited right away, so the steps still
            // happen in order.
            val imageStringDeferred = async {
                image
                    .asAndroidBitmap()
                    .imageToBase64()
            }
            try {
                val replay = aiImageAIGrpcService.anime(imageStringDeferred.await())
                val animeImageDeferred = async{
                    replay.image.base64ToBitmap()
                        .asImageBitmap()
                }
                imageBitmap = animeImageDeferred.await()
                // Marks the image as holding a processed result.
                processed = true

                process = AIImageProcessStatus.Success
            } catch (e: StatusException) {
                logger.error { e.stackTraceToString() }
                process = AIImageProcessStatus.Error("动漫化失败...")
            }
        }
    }
}
