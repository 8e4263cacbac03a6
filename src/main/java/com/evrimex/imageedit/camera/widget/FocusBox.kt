/*
 * Shows a tap-to-focus frame over the camera view. A tap, only while the back camera is active,
 * stores its position and launches a coroutine around the suspending focus call. The shared tap
 * position and a counter of running focus calls drive the drawing. While any call is running, a
 * white corner-bracket frame centred on the last tap is drawn, and it animates to 0.8 of its size.
 */
package com.evrimex.imageedit.camera.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.evrimex.imageedit.camera.CameraActing

import kotlinx.coroutines.launch

@Composable
fun FocusBox(modifier: Modifier, cameraActing: CameraActing) {
    val coroutineScope = rememberCoroutineScope()
    // Holds the latest accepted tap in the Box's pixel coordinates; overlapping taps share it, so
    // the frame jumps to the newest tap.
    var focusOffset by remember {
        mutableStateOf(Offset.Zero)
    }
    // A counter rather than a boolean: with two overlapping focus calls it reaches 2, and the
    // frame stays until both have returned.
    var focusCalls by remember { mutableStateOf(0) }
    val focusing = focusCalls > 0
    val scale = 64.dp
    // The frame exists only while focusing, so it is seen shrinking from 1 to 0.8; the return to 1
    // happens after it has been removed.
    val focusScale by animateFloatAsState(targetValue = if (focusing) 0.8f else 1f, label = "focusScale")
    val scaleWidthOffset = with(LocalDensity.current) { scale.toPx() / 2 }

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // Keyed on Unit, the tap detector is started once and not restarted on
                // recomposition.
                detectTapGestures(
                    onTap = { offset: Offset ->
                        if (cameraActing.isBackCamera()) {
                            focusOffset = offset
                            // focusing stays true for as long as a suspending focus call runs.
                            // The frame is drawn only during that time.
                            coroutineScope.launch {
                                focusCalls++
                                cameraActing.focus(offset)
                                focusCalls--
                            }
                        }
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        if (focusing) {
            // Each bracket arm is size.height / 2 - 60 px long on both axes; at density 3 the
            // frame is 192 px, so the arms are 36 px.
            Canvas(modifier = Modifier
                .size(scale)
                .offset {
                    // Subtracting half the frame size centres it on the tap: at density 2 the
                    // frame is 128 px, so a tap at (300, 400) puts its top-left at (236, 336);
                    // toInt drops fractions.
                    IntOffset(
                        (focusOffset.x - scaleWidthOffset).toInt(),
                        (focusOffset.y - scaleWidthOffset).toInt()
                    )
                }
                .scale(focusScale),
                onDraw = {
                    // Draws the four corner brackets of the focus frame.
                    val path = Path()
                    val cornerSize = 60f
                    val lineWidth = Stroke(6f)
                    path.moveTo(0f, size.height / 2 - cornerSize)
                    path.lineTo(0f, 0f)
                    path.lineTo(size.height / 2 - cornerSize, 0f)
                    drawPath(path, color = Color.White, style = lineWidth)

                    path.reset()
                    path.moveTo(size.width - (size.height / 2 - cornerSize), 0f)
                    path.lineTo(size.width, 0f)
                    path.lineTo(size.width, size.height / 2 - cornerSize,)
                    drawPath(path, color = Color.White, style = lineWidth)

                    path.reset()
                    path.moveTo(size.width, size.height - (size.height / 2 - cornerSize))
                    path.lineTo(size.width, size.height)
                    path.lineTo(size.width - (size.height / 2 - cornerSize), size.height)
                    drawPath(path, color = Color.White, style = lineWidth)

                    path.reset()
                    path.moveTo(size.height / 2 - cornerSize, size.height)
                    path.lineTo(0f, size.height)
                    path.lineTo(0f, size.height - (size.height / 2 - cornerSize))
                    drawPath(path, color = Color.White, style = lineWidth)
                })
        }
    }
}
