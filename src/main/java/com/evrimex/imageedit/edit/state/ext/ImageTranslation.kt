/*
 * An immutable snapshot of zoom, rotation angle and center offset whose defaults leave the image
 * unchanged.
 */
package com.evrimex.imageedit.edit.state.ext

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset

@Stable
data class ImageTranslation(
    val zoom: Float = 1f,  // 当前缩放比例
    val angle: Float = 0f, // 当前角度
    val offset: Offset = Offset.Zero    // 当前图片正中偏移量
)
