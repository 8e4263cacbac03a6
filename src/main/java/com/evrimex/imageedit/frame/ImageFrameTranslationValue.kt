/*
 * Pairs a bitmap and its ratio with a transform whose defaults of zoom 1, angle 0 and zero offset
 * are the identity.
 */
package com.evrimex.imageedit.frame

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap

data class ImageFrameTranslationValue(
    val imageBitmap: ImageBitmap,
    val imageRatio: Float,
    val zoom: Float = 1f,
    val angle: Float = 0f,
    val offset: Offset = Offset.Zero,
)
