/*
 * Builds a screen that lays a second, picked image over a base image, lets the user move, scale
 * and rotate it, set its transparency, and call stackState.saveStackImage. ImageStackPage creates
 * one remembered ImageStackState from the base URI and shares it with two parts. ImageStackBox
 * draws both images and routes gestures into that state. ImageStackControl changes the overlay URI
 * and alpha through callbacks that write back into the state. A full-screen picker slides over the
 * page to choose or replace the overlay, and two dialogs are driven by fields of the same state.
 */
package com.evrimex.imageedit

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evrimex.imageedit.edit.state.scope.toIntOffset
import com.evrimex.imageedit.edit.widget.basic.PickStateProcessItem
import com.evrimex.imageedit.edit.widget.extension.gestureTransformable
import com.evrimex.imageedit.picker.ImagePicker
import com.evrimex.imageedit.resolution.ImageResolutionStatus
import com.evrimex.imageedit.stack.ImageStackState
import com.evrimex.imageedit.stack.rememberImageStackState
import com.evrimex.imageedit.widget.BackDialog

@Composable
fun ImageStackPage(
    modifier: Modifier = Modifier,
    imageUri: Uri,
    navigateUp: () -> Unit
) {
    // This flag is local to the page. Both the picker's navigateUp and its onPick set it back to
    // false, so the picker closes whether the user cancels or picks.
    var openStackPicker by remember { mutableStateOf(false) }
    // Every size, translation, alpha and dialog flag read below comes from this one state object,
    // so the image area, the controls and the dialogs always see the same values.
    val stackState = rememberImageStackState(imageUri)
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives the image area all the height left after the control column is
            // measured, so the controls keep their natural height at the bottom.
            ImageStackBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = stackState
            )
            ImageStackControl(
                modifier = Modifier.fillMaxWidth(),
                uri = stackState.stackUri,
                alpha = stackState.stackAlpha,
                navigateUp = navigateUp,
                openPicker = { openStackPicker = true },
                onAlphaChange = { stackState.stackAlpha = it },
                onDownload = stackState::saveStackImage
            )
        }
        // The picker is declared after the Column inside the same Box, so it is drawn on top of
        // the page. It enters from half its own height below and exits by sliding its full height
        // down.
        AnimatedVisibility(
            visible = openStackPicker,
            enter = slideInVertically { it / 2 },
            exit = slideOutVertically { it },
        ) {
            // onPick stores the URI in the state before hiding the picker, so the overlay is
            // already set when the page shows again.
            ImagePicker(
                modifier = Modifier.fillMaxSize(),
                navigateUp = { openStackPicker = false },
                onPick = {
                    stackState.stackUri = it
                    openStackPicker = false
                }
            )
        }
    }
    // The dialogs sit outside the Box and take their visibility from the state. Dismissing the
    // resolution dialog resets the status to ImageResolutionStatus.Normal.
    ImageResolutionDialog(
        status = stackState.processing,
        onDismiss = { stackState.processing = ImageResolutionStatus.Normal }
    )
    // Confirming calls navigateUp directly, while dismissing only clears the flag and stays on the
    // page.
    BackDialog(
        show = stackState.openBackDialog,
        onDismiss = { stackState.openBackDialog = false },
        onBack = navigateUp
    )
}

@Composable
private fun ImageStackBox(
    modifier: Modifier,
    state: ImageStackState,
) {
    val density = LocalDensity.current
    // onSizeChanged reports the area's measured pixel size into state.boxSize. imageSize and
    // stackSize, read below, are pixel values that are turned into dp with the current density.
    Box(
        modifier = modifier.onSizeChanged { state.boxSize = it },
        contentAlignment = Alignment.Center
    ) {
        val imageSize = state.imageSize
        // The inner box takes the base image's size, for example 1080 px at density 3 becomes
        // 360.dp. clipToBounds cuts off any part of the overlay that is dragged past the base
        // image's edges.
        Box(
            modifier = Modifier
                .size(with(density) { DpSize(imageSize.width.toDp(), imageSize.height.toDp()) })
                .clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = state.imageUri,
                contentDescription = "Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // The overlay and its gesture handling exist only once a stack URI has been picked.
            state.stackUri?.let { stackUri ->
                val (scale, rotation, offset) = state.stackTranslation
                val stackSize = state.stackSize
                // rotate and scale come before offset in the chain, so the offset is applied
                // inside those layers, and reordering them changes where the overlay lands. alpha
                // comes before border, so the 1.dp outline fades with the image. For example, at
                // alpha 0.5 both are half transparent.
                AsyncImage(
                    model = stackUri,
                    contentDescription = "Stack",
                    modifier = Modifier
                        .size(with(density) { DpSize(stackSize.width.toDp(), stackSize.height.toDp()) })
                        .rotate(rotation)
                        .scale(scale)
                        .offset { offset.toIntOffset() }
                        .alpha(state.stackAlpha)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .gestureTransformable(state::transformable),
                )
            }
        }
    }
}

/**
 * Apart from whether the slider is showing, this composable holds no state. It receives uri and
 * alpha and reports every change through its callbacks.
 */
@Composable
fun ImageStackControl(
    modifier: Modifier,
    uri: Uri?,
    alpha: Float,
    navigateUp: () -> Unit,
    openPicker: () -> Unit,
    onAlphaChange: (Float) -> Unit,
    onDownload: () -> Unit,
) {
    var openAlphaSlider by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .background(Color(0xFFFFFFFF))
            .padding(top = 8.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        // animateContentSize makes the buttons below move smoothly when the slider appears or
        // disappears.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
        ) {
            // valueRange 0f..0.8f keeps the resulting alpha between 0.2 and 1. For example, moving
            // the slider to 0.3 calls onAlphaChange(0.7).
            if (openAlphaSlider) {
                // The slider shows transparency, the inverse of the stack alpha
                Slider(
                    value = 1f - alpha,
                    onValueChange = { onAlphaChange(1f - it) },
                    modifier = Modifier.padding(horizontal = 24.dp),
                    valueRange = 0f..0.8f
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The current uri drives both the thumbnail and the label inside the pick button.
            StackPickButton(modifier = Modifier.padding(end = 16.dp), uri = uri, onClick = openPicker)
            PickStateProcessItem(
                modifier = Modifier.padding(start = 16.dp),
                selected = openAlphaSlider,
                text = "透明",
                imageVector = Icons.Filled.Opacity,
                onPick = { openAlphaSlider = openAlphaSlider.not() }
            )
        }
        // SpaceBetween pushes the cancel and download icons to the edges, with the title in the
        // middle.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Cancel calls navigateUp directly rather than setting the back-dialog flag.
            IconButton(onClick = navigateUp) { Icon(Icons.Filled.Cancel, "Back") }
            Text(
                text = "照片贴图",
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onDownload) { Icon(Icons.Filled.Download, "Download") }
        }
    }
}

@Composable
private fun StackPickButton(modifier: Modifier, uri: Uri?, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // AnimatedContent is keyed on the uri, so replacing the overlay animates the old thumbnail
        // out. When the uri is null, AsyncImage receives a null model.
        AnimatedContent(targetState = uri, label = "Sticker Picked") {
            AsyncImage(model = it, contentDescription = "Image", modifier = Modifier.size(24.dp))
        }
        // The first label is shown while no overlay is picked, and the second once one is set.
        Text(
            text = if (uri == null) "选择" else "替换",
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}
