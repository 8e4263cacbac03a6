/*
 * Wraps one callback that receives a zoom, an angle and an offset.
 */
package com.evrimex.imageedit.frame

import androidx.compose.ui.geometry.Offset

class ImageFrameTransformableState(
    val onTransformation: (zoom: Float, angle: Float, offset: Offset) -> Unit,
)
