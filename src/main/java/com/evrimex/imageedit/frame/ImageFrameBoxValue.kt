/*
 * Holds one slot's pixel width, height and top-left offset within the frame.
 */
package com.evrimex.imageedit.frame

import androidx.compose.ui.geometry.Offset

data class ImageFrameBoxValue(
    val width: Float,
    val height: Float,
    val offset: Offset = Offset.Zero
)
