/*
 * Builds a SuperResolutionPainter inside composition, using the screen width as the minimum width
 * and the gRPC service from the current Koin scope.
 */
@file:JvmName("SuperResolutionPainterKt")

package com.evrimex.stablediffusion.state

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.getScreenWidth
import org.koin.compose.currentKoinScope

@Composable
fun rememberSuperResolutionPainter(
    imageUri: Uri
): SuperResolutionPainter {
    val context = LocalContext.current
    val minWidth = getScreenWidth()
    val scope = currentKoinScope()
    // The service lookup is redone only when the Koin scope changes.
    val aiService = remember(scope) {
        scope.get<ImageAIGrpcService>()
    }
    // This remember has no keys, so the painter is built once and keeps its first imageUri,
    // context and minWidth.
    return remember {
        SuperResolutionPainter(
            context = context,
            imageUri = imageUri,
            minWidth = minWidth,
            aiImageAIGrpcService = aiService,
        )
    }
}
