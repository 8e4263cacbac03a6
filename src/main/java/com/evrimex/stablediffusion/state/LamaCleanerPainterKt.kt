/*
 * Builds a LamaCleanerPainter during composition, using ImageAIGrpcService from the current Koin
 * scope and the screen width. The service is fetched again only when the scope changes, but the
 * painter has no keys and ignores a new imageUri.
 */
@file:JvmName("LamaCleanerPainterKt")

package com.evrimex.stablediffusion.state

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.getScreenWidth

import org.koin.compose.currentKoinScope

@Composable
fun rememberLamaCleanerPainter(imageUri: Uri): LamaCleanerPainter {
    val context = LocalContext.current
    val scope = currentKoinScope()
    val aiImageAIGrpcService = remember(scope) { scope.get<ImageAIGrpcService>() }
    val width = getScreenWidth()
    return remember { LamaCleanerPainter(imageUri, context, width, aiImageAIGrpcService) }
}
