/*
 * Draws the editing canvas for whichever edit mode the state currently holds. An outer Box reports
 * its measured size to the state and centres one child, chosen by a when over state.processType.
 * Three modes (None, Filter, Style) show a plain Image of one of the state's bitmaps. The others
 * hand the same state to a mode-specific composable. Most children are sized to state.imageDpSize
 * over a transparent-background modifier, while Crop and Segmenter fill the box and Beauty skips
 * the transparent background.
 */
package com.evrimex.imageedit.edit.widget.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged

import com.evrimex.imageedit.edit.ImageEditState
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.widget.extension.withTransparentBackground
import com.evrimex.imageedit.edit.widget.processimages.AdjustImage
import com.evrimex.imageedit.edit.widget.processimages.BeautyImageBox
import com.evrimex.imageedit.edit.widget.processimages.BlendImage
import com.evrimex.imageedit.edit.widget.processimages.BrushImageBox
import com.evrimex.imageedit.edit.widget.processimages.CropImageBox
import com.evrimex.imageedit.edit.widget.processimages.SegmenterImage
import com.evrimex.imageedit.edit.widget.processimages.SideImage
import com.evrimex.imageedit.edit.widget.processimages.StickerImageBox
import com.evrimex.imageedit.edit.widget.processimages.TextImageBox

/**
 * The caller's modifier is applied only to the outer Box, so the caller sets the whole canvas
 * area. Inner children always build their modifiers from a fresh Modifier.
 */
@Composable
fun ProcessImage(
    modifier: Modifier = Modifier, state: ImageEditState
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .onSizeChanged {
                // onSizeChanged fires after the first layout and again whenever the box's pixel
                // size changes. The state therefore receives the available area before and after
                // events such as rotation or window resizing.
                state.updateBoxSize(it)
            },
        contentAlignment = Alignment.Center
    ) {
        // Only the matching branch is composed, so switching modes removes the previous mode's
        // composable along with any state it remembered.
        when (state.processType) {
            // With no edit in progress, the committed image is shown. The conversion to
            // ImageBitmap is repeated each time this branch recomposes.
            ProcessType.None -> {
                Image(
                    bitmap = state.currentBitmap.asImageBitmap(),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground()
                )
            }

            // Filter mode previews state.filterBitmap rather than currentBitmap, so the shown
            // result can differ from the committed image.
            ProcessType.Filter -> {
                Image(
                    bitmap = state.filterBitmap.asImageBitmap(),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground()
                )
            }

            // Crop receives the full box through fillMaxSize and also gets the image's display
            // size as a separate argument, so its layout area is larger than the image itself.
            ProcessType.Crop -> {
                CropImageBox(
                    Modifier.fillMaxSize(),
                    state.imageDpSize,
                    state
                )
            }

            ProcessType.Adjust -> {
                AdjustImage(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }

            ProcessType.Sticker -> {
                StickerImageBox(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }


            ProcessType.Text -> {
                TextImageBox(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }

            ProcessType.Brush -> {
                BrushImageBox(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }

            ProcessType.Blend -> {
                BlendImage(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }

            ProcessType.Side -> {
                SideImage(
                    Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground(),
                    state
                )
            }

            // Style mode previews state.styleBitmap in the same way Filter previews its own
            // bitmap.
            ProcessType.Style -> {
                Image(
                    bitmap = state.styleBitmap.asImageBitmap(),
                    contentDescription = "image",
                    modifier = Modifier
                        .size(state.imageDpSize)
                        .withTransparentBackground()
                )
            }

            // Segmenter, like Crop, fills the whole box instead of being constrained to
            // imageDpSize.
            ProcessType.Segmenter -> {
                SegmenterImage(
                    modifier = Modifier.fillMaxSize(),
                    scope = state
                )
            }

            // This is the only image-sized branch that omits withTransparentBackground.
            ProcessType.Beauty -> {
                BeautyImageBox(modifier = Modifier.size(state.imageDpSize), scope = state)
            }
        }
    }
}
