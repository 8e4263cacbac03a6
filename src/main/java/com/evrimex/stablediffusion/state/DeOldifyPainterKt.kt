/*
 * Builds a DeOldifyPainter during composition, using ImageAIGrpcService from the current Koin
 * scope and the screen width. The painter is remembered without keys, so a later imageUri or width
 * keeps the first instance.
 */
@file:JvmName("DeOldifyPainterKt")

package com.evrimex.stablediffusion.state

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.getScreenWidth

import org.koin.compose.currentKoinScope

@Composable
fun rememberDeOldifyPainter(imageUri: Uri): DeOldifyPainter {
    val context = LocalContext.current
    val scope = currentKoinScope()
    val imageAIGrpcService = remember(scope) { scope.get<ImageAIGrpcService>() }
    val width = getScreenWidth()
    return remember {
        DeOldifyPainter(context, imageUri, width, imageAIGrpcService)
    }
}
