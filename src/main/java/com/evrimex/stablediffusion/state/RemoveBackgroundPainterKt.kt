/*
 * Composable factory that builds a RemoveBackgroundPainter once per composition slot, using the
 * local context, the screen width and the ImageAIGrpcService resolved from Koin.
 */
@file:JvmName("RemoveBackgroundPainterKt")

package com.evrimex.stablediffusion.state

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.getScreenWidth
import org.koin.compose.currentKoinScope

@Composable
fun rememberRemoveBackgroundPainter(imageUri: Uri): RemoveBackgroundPainter {
    val context = LocalContext.current
    val koinScope = currentKoinScope()
    // The service is fetched again only when the Koin scope changes.
    val imageAIGrpcService = remember(koinScope) { koinScope.get<ImageAIGrpcService>() }
    val minWidth = getScreenWidth()
    // remember has no keys, so a later imageUri keeps the first painter and its original uri.
    return remember { RemoveBackgroundPainter(context, imageUri, minWidth, imageAIGrpcService) }
}
