/*
 * Builds the sticker editing bar: a transparency slider that can be shown or hidden, a button
 * showing the current sticker, and a full-screen grid dialog for choosing a sticker.
 * StickerProcess loads the list once through the StickerStateScope. It then reads currentSticker,
 * stickerAlpha and stickerList from that scope and sends slider moves and picks back through
 * stickerChangeAlpha and stickerPick. The dialog is open when the bar first appears, and the pick
 * button reopens it. Choosing a grid cell calls onPick and then closes the dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evrimex.imageedit.edit.widget.bottombar.menu

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.scope.StickerStateScope
import com.evrimex.imageedit.edit.widget.basic.PickStateProcessItem

@Composable
fun StickerProcess(
    modifier: Modifier = Modifier,
    stickerState: StickerStateScope
) {
    // rememberSaveable keeps the open flag across configuration changes, and the true start value
    // shows the picker as soon as the bar first composes.
    var openBottomSheet by rememberSaveable {
        mutableStateOf(true)
    }
    // Plain remember, so the slider goes back to hidden whenever this composable leaves
    // composition and returns.
    var opacityPicked by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the list is loaded once each time StickerProcess enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { stickerState.initStickerList() }
    Column(modifier = modifier) {
        // animateContentSize makes the box grow and shrink smoothly as the slider appears and
        // disappears.
        Box(modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()) {
            // With the range 0 to 0.8, alpha stays between 0.2 and 1. For example, a slider value
            // of 0.8 gives alpha 0.2, and a value of 0 gives full alpha 1.
            if (opacityPicked) {
                // The slider shows transparency, so it works on 1 - alpha
                Slider(
                    value = (1f - stickerState.stickerAlpha),
                    onValueChange = { stickerState.stickerChangeAlpha(1f - it) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    valueRange = 0f..0.8f,
                    thumb = {
                        SliderDefaults.Thumb(
                            modifier = Modifier.align(Alignment.Center),
                            interactionSource = remember { MutableInteractionSource() },
                            thumbSize = DpSize(16.dp, 16.dp),
                        )
                    }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Shows the picked sticker or a placeholder, and clicking it reopens the dialog
            // whether or not a sticker is already chosen.
            StickerPickButton(
                modifier = Modifier.padding(end = 16.dp),
                bitmap = stickerState.currentSticker
            ) { openBottomSheet = true }
            // Flips the slider's visibility, and its selected look follows opacityPicked.
            PickStateProcessItem(
                Modifier.padding(start = 16.dp),
                "透明",
                Icons.Filled.Opacity,
                opacityPicked
            ) { opacityPicked = !opacityPicked }
        }
    }
    // The dialog is placed outside the Column, so it opens as its own window and does not affect
    // the bar's layout.
    if (openBottomSheet) {
        StickerPickerDialog(
            onDismiss = { openBottomSheet = false },
            stickerList = stickerState.stickerList,
            onPick = stickerState::stickerPick
        )
    }
}

@Composable
private fun StickerPickerDialog(
    onDismiss: () -> Unit,
    stickerList: List<Bitmap>,
    onPick: (Bitmap) -> Unit
) {
    // usePlatformDefaultWidth set to false lets the grid fill the whole screen width instead of
    // the platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Six fixed columns, so each cell is one sixth of the screen wide, over a 60% opaque
        // surface colour.
        LazyVerticalGrid(
            columns = GridCells.Fixed(6), modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f))
        ) {
            // Each Bitmap is wrapped as an ImageBitmap for display, while onPick still receives
            // the original Bitmap.
            items(stickerList) { bitmap ->
                val imageBitmap = bitmap.asImageBitmap()
                StickerPreviewItem(imageBitmap = imageBitmap) {
                    // The pick is passed on first and then the dialog is dismissed, so one tap
                    // both sets the sticker and clears openBottomSheet.
                    onPick(bitmap)
                    onDismiss()
                }
            }
        }
    }
}

@Composable
private fun StickerPickButton(
    modifier: Modifier,
    bitmap: Bitmap?,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on the bitmap itself, so it animates between the placeholder and a sticker and
        // also when one sticker replaces another.
        AnimatedContent(targetState = bitmap, label = "Sticker Picked") { target ->
            if (target != null) {
                Image(
                    bitmap = target.asImageBitmap(),
                    contentDescription = "Sticker",
                    modifier = Modifier.size(96.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Placeholder resource shown at the same 96dp size while no sticker is chosen, so
                // the button does not jump in size.
                Image(
                    painter = painterResource(id = R.mipmap.filter_background),
                    contentDescription = "Background Image",
                    modifier = Modifier.size(96.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The label switches text depending on whether a sticker is already chosen.
        Text(
            text = if (bitmap != null) "替换" else "选择",
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

@Composable
internal fun StickerPreviewItem(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap,
    onClick: () -> Unit
) {
    // FillWidth scales each sticker to the cell width while keeping its aspect ratio, so row
    // heights follow the sticker shapes. The padding comes before clickable, so the 4dp margin is
    // not part of the tap area.
    Image(
        bitmap = imageBitmap,
        contentDescription = "Sticker",
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick),
        contentScale = ContentScale.FillWidth
    )
}
