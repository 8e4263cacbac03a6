/*
 * Renders a 2:3 photo-frame editor: slots taken from the state's box list are laid out at their
 * pixel sizes and offsets, and each shows either a placeholder icon or a photo that can be zoomed,
 * rotated and dragged. The frame bitmap is drawn over all slots, and the slot at the state's
 * current index gets a primary-colored border drawn last, so the border sits above the frame.
 * Tapping a slot calls changeCurrent, and each gesture calls translation with the new zoom, angle
 * and offset. The state owns every value, and this composable only reads those values back when it
 * recomposes.
 */
package com.evrimex.imageedit.frame

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ImageFrameBox(state: ImageFrameState, modifier: Modifier = Modifier) {
    // Density converts between the state's pixel values and the dp values that size modifiers
    // take.
    val density = LocalDensity.current
    // aspectRatio(2f / 3f) makes the height one and a half times the width, so a 300dp-wide box is
    // 450dp tall; clipToBounds keeps zoomed or dragged photos inside it.
    BoxWithConstraints(
        modifier = modifier
            .wrapContentSize()
            .aspectRatio(2f / 3f)
            .clipToBounds()
            .background(Color.DarkGray)
    ) {
        // Keyed on Unit, this runs once when the box enters composition and hands its measured
        // size in pixels to the state; a later size change does not run it again.
        LaunchedEffect(Unit) {
            state.initImageFrame(
                boxWidth = density.run { maxWidth.toPx() },
                boxHeight = density.run { maxHeight.toPx() }
            )
        }
        // Every slot shares one interaction source, and because the indication is null, taps show
        // no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        state.imageFrameBoxValueList.forEachIndexed { index, box ->
            BoxWithConstraints(
                modifier = Modifier
                    .size(density.run { DpSize(box.width.toDp(), box.height.toDp()) })
                    .offset {
                        // Pixel offsets are rounded to whole pixels, so 12.6 becomes 13.
                        IntOffset(box.offset.x.roundToInt(), box.offset.y.roundToInt())
                    }
                    .clipToBounds()
                    .clickable(interactionSource = interactionSource, null) {
                        state.changeCurrent(index)
                    }
            ) {
                // When the map has no entry for this index, the slot has no photo yet.
                val value = state.imageFrameTranslationMap[index]
                if (value == null) {
                    Icon(
                        imageVector = Icons.Filled.AddPhotoAlternate,
                        contentDescription = "Picture",
                        modifier = Modifier.align(Alignment.Center),
                        tint = Color.LightGray
                    )
                } else {
                    // rememberUpdatedState lets the gesture callback, which is created once, read
                    // the latest zoom, angle and offset rather than the values captured at its
                    // first composition.
                    val imageFrameTranslationValue by rememberUpdatedState(value)
                    // Gestures report changes, not totals: zoom is multiplied while angle and
                    // offset are added, so a zoom of 1.5 with a change of 1.2 becomes 1.8.
                    val imageFrameTransformableState = rememberImageFrameTransformableState { zoomChange, rotationChange, offsetChange ->
                        state.translation(
                            index,
                            imageFrameTranslationValue.zoom * zoomChange,
                            imageFrameTranslationValue.angle + rotationChange,
                            imageFrameTranslationValue.offset + offsetChange
                        )
                    }
                    // The photo fills the slot width at its own ratio, then is rotated, scaled and
                    // shifted by the stored values, and the transform handler is attached after
                    // these modifiers.
                    Image(
                        bitmap = imageFrameTranslationValue.imageBitmap,
                        contentDescription = "ImageBitmap",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(imageFrameTranslationValue.imageRatio)
                            .align(Alignment.Center)
                            .rotate(imageFrameTranslationValue.angle)
                            .scale(imageFrameTranslationValue.zoom)
                            .offset {
                                IntOffset(
                                    imageFrameTranslationValue.offset.x.roundToInt(),
                                    imageFrameTranslationValue.offset.y.roundToInt()
                                )
                            }
                            .frameImageTransformable(imageFrameTransformableState),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
        // Because it is drawn after the slots, the frame image sits on top of every photo.
        Image(
            bitmap = state.frameImageBitmap,
            contentDescription = "FrameImage",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // getOrNull skips the border when currentIndex falls outside the list, for example before
        // any box exists.
        state.imageFrameBoxValueList.getOrNull(state.currentIndex)?.let { box ->
            //同时显示可编辑的边框
            Box(
                modifier = Modifier
                    .size(density.run { DpSize(box.width.toDp(), box.height.toDp()) })
                    .offset {
                        IntOffset(box.offset.x.roundToInt(), box.offset.y.roundToInt())
                    }
                    .border(
                        2.dp, MaterialTheme.colorScheme.primary
                    )
            )
        }
    }
}
