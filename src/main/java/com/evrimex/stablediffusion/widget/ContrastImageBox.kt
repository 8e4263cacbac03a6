/*
 * Shows an image clipped so that only the part from its left edge up to a draggable white vertical
 * divider is visible. One pixel offset state is shared by three things: the drag handler writes
 * it, ContrastImageBoxClipShape reads it to set the right edge of the clip, and the divider is
 * moved by it. The box's measured width sets the upper limit for that offset.
 */
package com.evrimex.stablediffusion.widget

import android.net.Uri

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

import kotlin.math.roundToInt

private val logger: Logger = ConcentrateLogger.logger { }

@Composable
fun ContrastImageBox(imageUri: Uri, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    val dividerWidth = 4.dp
    val dividerWidthPx = with(density) { dividerWidth.toPx() }
    // Pixel x of the divider and of the clip's right edge. It starts at 0, so the image is hidden
    // until the user drags.
    val offsetX = remember { mutableIntStateOf(0) }
    // Refreshed on every size change to the box width minus the divider width, so the divider
    // cannot slide past the right edge.
    val maxOffset = remember { mutableIntStateOf(0) }

    // Keyed on the offset value, so each drag step builds a new shape instance and the clip is
    // redrawn at the new edge.
    val clipShape =
        remember(offsetX.intValue) { derivedStateOf { ContrastImageBoxClipShape(offsetX) } }

    Box(
        modifier =
            modifier.onSizeChanged { size ->
                maxOffset.intValue = size.width.minus(dividerWidthPx.roundToInt())
            }
    ) {
        AsyncImage(
            model = imageUri,
            contentDescription = "Origin Image",
            modifier = Modifier.fillMaxWidth().clip(clipShape.value),
            contentScale = ContentScale.FillWidth,
        )

        // Divider
        Box(
            modifier =
                Modifier.matchParentSize()
                    .draggable(
                        orientation = Orientation.Horizontal,
                        state =
                            rememberDraggableState { delta ->
                                val newOffset = offsetX.intValue + delta.roundToInt()
                                // Clamps to 0..maxOffset. For example, with a 1000 px box and an 8
                                // px divider the limit is 992, so an offset of 985 plus a delta of
                                // 12.6 (rounded to 13) gives 998 and is stored as 992.
                                offsetX.intValue =
                                    when {
                                        newOffset < 0 -> 0
                                        newOffset > maxOffset.intValue -> maxOffset.intValue
                                        else -> newOffset
                                    }
                            },
                    )
        ) {
            VerticalDivider(
                modifier = Modifier.fillMaxHeight().offset { IntOffset(offsetX.intValue, 0) },
                thickness = dividerWidth,
                color = Color.White,
            )
        }
    }
}
