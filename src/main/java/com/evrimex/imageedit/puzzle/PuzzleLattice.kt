/*
 * Shows two images side by side in a square white frame, split by a white divider that the user
 * drags sideways to move width from one image to the other. The row records its inner size into
 * rowSize. Derived states combine that size, the frame width and the drag offset into both image
 * widths. Dragging only changes offsetX, and both widths follow from it.
 */
package com.evrimex.imageedit.puzzle

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.toSize
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

private val logger: Logger = ConcentrateLogger.logger {}

@Composable
fun PuzzleLattice(
    imageUriList: List<Uri>,
    modifier: Modifier = Modifier,
) {

    // 拼图间的边框宽度
    val frameWidth = remember {
        // Used as pixels: it is subtracted from the measured pixel width and converted with toDp
        // for the padding and the divider.
        mutableFloatStateOf(32f)
    }
    // 每副图的横向偏移量
    val offsetX = remember {
        mutableFloatStateOf(0f)
    }
    val density = LocalDensity.current
    // Stays Size.Zero until the first layout pass reports a size, so the first frame's widths are
    // computed from zero.
    var rowSize by remember { mutableStateOf(Size.Zero) }
    // Half the width left after the divider, shifted by the drag offset; for an inner width of
    // 1032 px, a frame of 32 and an offset of 100, this gives 600 while lastImageWidth gives 400,
    // so the sum plus the divider is still 1032.
    val firstImageWidth by remember {
        derivedStateOf {
            (rowSize.width - frameWidth.floatValue) / 2f + offsetX.floatValue
        }
    }
    val lastImageWidth by remember {
        derivedStateOf {
            (rowSize.width - frameWidth.floatValue) / 2f - offsetX.floatValue
        }
    }

    // Each horizontal drag delta, in pixels, is added to offsetX, so dragging right widens the
    // first image and narrows the second by the same amount.
    val draggableState = rememberDraggableState {
        offsetX.floatValue += it
    }

    Row(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.White)
            .padding(with(density) { frameWidth.floatValue.toDp() })
            .onGloballyPositioned {
                // Placed after padding, this reports the size inside the frame padding, which is
                // the space the two images and the divider share.
                rowSize = it.size.toSize()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list needs at least two URIs, because first() and [1] throw on shorter lists.
        // Entries after index 1 are not used here.
        PuzzleImageBox(
            imageUriList.first(),
            Modifier
                .width(with(density) { firstImageWidth.toDp() })
                .fillMaxHeight(),
        )
        // 中间的边框
        Box(
            modifier = Modifier
                .width(with(density) { frameWidth.floatValue.toDp() })
                .fillMaxHeight()
                .background(Color.White)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal
                )


        )

        PuzzleImageBox(
            imageUriList[1],
            Modifier
                .width(with(density) { lastImageWidth.toDp() })
                .fillMaxHeight()
        )

    }
}
