/*
 * Builds an AnimePainter for Compose. It gets the gRPC service from the current Koin scope and
 * uses the screen width as the minimum width.
 */
@file:JvmName("AnimePainterKt")

package com.evrimex.stablediffusion.state

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.getScreenWidth
import org.koin.compose.currentKoinScope

@Composable
fun rememberAnimePainter(imageUri: Uri): AnimePainter {
    val context = LocalContext.current
    val scope = currentKoinScope()
    val service = remember(scope) {
        scope.get<ImageAIGrpcService>()
    }
    val minWidth = getScreenWidth()
    // This remember has no keys, so the painter is created once for this composition. A later
    // change of imageUri or service does not rebuild it.
    return remember {
        AnimePainter(
            context, imageUri, minWidth, service
        )
    }
}
