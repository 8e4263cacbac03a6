/*
 * Shows an image in a clipped box that the user can pan and pinch-zoom. PuzzleImageBox gets a
 * state object for the URI and loads the image with Coil, which passes the image's intrinsic size
 * to the state. The box reports its pixel size to the same state, and the image is sized from it.
 * puzzleImageTransformable draws with the state's scale and offset, updates them from gestures,
 * and calls updateImageToWrapBox when a gesture ends.
 */
package com.evrimex.imageedit.puzzle

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import com.evrimex.imageedit.puzzle.state.ImagePuzzleImageState
import com.evrimex.imageedit.puzzle.state.rememberImagePuzzleImageState
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

private val logger: Logger = ConcentrateLogger.logger {  }

fun Modifier.puzzleImageTransformable(
    state: ImagePuzzleImageState,
) = this
    .then(
        graphicsLayer(
            scaleX = state.scale,
            scaleY = state.scale,
            translationX = state.offset.x,
            translationY = state.offset.y,
        )
            .pointerInput(Unit) {
                // Each event compounds the zoom factor and adds the pan delta; for example, scale
                // 1.5 with zoom 1.2 becomes 1.8.
                detectTransformGestures { _, pan, zoom, _ ->
                    state.scale *= zoom
                    state.offset += pan
                }
            }
            .pointerInput(Unit) {
                // Once the gesture ends (or another handler consumed it), snap the image back to cover the box
                awaitEachGesture {
                    // requireUnconsumed = false lets this handler track a gesture even if another
                    // handler has already consumed the down.
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        val anyChangeConsumed = event.changes.any { it.isConsumed }
                        if (anyChangeConsumed) {
                            break
                        }
                        // The loop ends once no pointer is pressed, so multi-finger gestures wait
                        // for the last finger to lift.
                        val allPointersUp = event.changes.none { it.pressed }
                    } while (!allPointersUp)
                    // Runs after either way out of the loop.
                    state.updateImageToWrapBox()
                }
            }
    )

@Composable
fun PuzzleImageBox(
    imageUri: Uri,
    modifier: Modifier = Modifier,
) {
    val state = rememberImagePuzzleImageState(imageUri)
    val painter = rememberAsyncImagePainter(
        model = imageUri,
        onSuccess = { success ->
            state.initialImageScaleValue(success.painter.intrinsicSize)
        },
    )

    // clipToBounds hides any part of the transformed image that falls outside the box.
    Box(
        modifier = modifier
            .clipToBounds()
            .onGloballyPositioned { state.boxSize = it.size.toSize() },
        contentAlignment = Alignment.Center,
    ) {
        // requiredSize ignores the parent's constraints, so the image may be larger than the box.
        Image(
            painter = painter,
            contentDescription = "Image",
            modifier = Modifier
                .requiredSize(state.imageDpSize)
                .puzzleImageTransformable(state),
            contentScale = ContentScale.Fit,
        )
    }
}
