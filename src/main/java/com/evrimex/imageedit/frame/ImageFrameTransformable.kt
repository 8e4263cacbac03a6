/*
 * Passes transform gestures to a callback.
 */
package com.evrimex.imageedit.frame

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun rememberImageFrameTransformableState(
    onTransformation: (zoomChange: Float, rotationChange: Float, offsetChange: Offset) -> Unit
): ImageFrameTransformableState {
    // Lets the remembered state always call the newest lambda without being rebuilt.
    val callback = rememberUpdatedState(onTransformation)
    // The state is made once per composition; callback.value is read at each gesture.
    return remember { ImageFrameTransformableState { zoom, angle, offset -> callback.value(zoom, angle, offset) } }
}

/**
 * Hands each pinch, turn and drag on the photo to the state as (zoom, rotation, pan) changes.
 */
fun Modifier.frameImageTransformable(state: ImageFrameTransformableState) = this.then(
    Modifier.pointerInput(state) {
        // detectTransformGestures gives centroid, pan, zoom and rotation; the centroid is dropped
        // and the rest reordered.
        detectTransformGestures { _, pan, zoom, rotation -> state.onTransformation(zoom, rotation, pan) }
    }
)
