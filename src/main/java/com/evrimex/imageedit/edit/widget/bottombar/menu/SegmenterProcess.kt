/*
 * Builds the bottom-bar menu for a segmentation editing step, reading and writing fields on a
 * SegmenterStateScope and calling its actions. SegmenterProcess switches on
 * segmenterOpenBackground between two panels. The tool panel has undo and redo, an automatic
 * segment action, a manual toggle with a width slider, and a button that opens the background
 * panel. The background panel is a horizontal strip with one row per entry of
 * segmenterBackgroundShowValueList; a selected row expands into colour swatches or asset
 * thumbnails. Taps report back through segmenterBackgroundPick, and highlights compare the scope's
 * stored pick position with row and item indices, so list order must stay stable while a pick is
 * held.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.PanToolAlt
import androidx.compose.material.icons.outlined.Texture
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundPickPosition
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundShowValue
import com.evrimex.imageedit.edit.state.scope.SegmenterStateScope
import com.evrimex.imageedit.edit.widget.basic.MySlider
import com.evrimex.imageedit.edit.widget.basic.PickStateProcessItem
import com.evrimex.imageedit.edit.widget.basic.ProcessItem

/**
 * Entry point for the panel. The caller's modifier reaches only the tool panel; the background
 * panel is always given fillMaxWidth.
 */
@Composable
fun SegmenterProcess(
    modifier: Modifier = Modifier,
    scope: SegmenterStateScope
) {
    // Keyed on a Boolean, so each flip of segmenterOpenBackground animates the old panel out and
    // the other one in.
    AnimatedContent(
        targetState = scope.segmenterOpenBackground,
        label = "Segmenter Process"
    ) {
        if (it) {
            SegmenterBackgroundProcess(
                modifier = Modifier.fillMaxWidth(),
                scope = scope
            )
        } else {
            SegmenterNoneProcess(
                modifier = modifier,
                scope = scope
            )
        }
    }
}

/**
 * Tool panel: an optional slider row above a centred row of undo, three menu items and redo, all
 * bound to fields on the scope.
 */
@Composable
private fun SegmenterNoneProcess(
    modifier: Modifier,
    scope: SegmenterStateScope
) {
    Column(modifier = modifier) {
        // animateContentSize lets the height change smoothly when the slider appears or
        // disappears, so the button row below does not jump.
        Box(modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()) {
            // The slider exists only while manual mode is on, and the toggle item further down
            // flips that flag.
            if (scope.segmenterOpenManual) {
                MySlider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    value = scope.segmenterStoreWidth,
                    onValueChange = {
                        if (!scope.segmenterOpenWidthPreview) {
                            // Sets the preview flag once on the first change of a drag, and
                            // onValueChangeFinished clears it, so segmenterOpenWidthPreview is
                            // true only while the thumb is moving. The check avoids rewriting the
                            // same state on every change. Values stay within 10..100, so a drag to
                            // the middle stores about 55.
                            scope.segmenterOpenWidthPreview = true
                        }
                        scope.segmenterStoreWidth = it
                    },
                    valueRange = 10f..100f,
                    onValueChangeFinished = { scope.segmenterOpenWidthPreview = false }
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Undo steps segmenterLineIndex down by one and redo, further down, steps it up by
            // one. This panel does no bounds check of its own and relies on enabled, which comes
            // from segmenterAllowUndo and segmenterAllowRedo.
            val allowUndo = scope.segmenterAllowUndo
            IconButton(
                onClick = {
                    scope.segmenterLineIndex -= 1
                },
                modifier = Modifier.padding(end = 16.dp),
                enabled = allowUndo
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_canvas_undo),
                    contentDescription = "Undo",
                    modifier = Modifier
                )
            }
            // The automatic item shows as selected while segmenterUsed is true; picking it just
            // calls selfSegmenter() on the scope.
            PickStateProcessItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = "智能",
                imageVector = Icons.Outlined.AutoAwesome,
                selected = scope.segmenterUsed,
                onPick = { scope.selfSegmenter() }
            )
            // Flips manual mode on each pick, which shows or hides the width slider above.
            PickStateProcessItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = "手动",
                imageVector = Icons.Outlined.PanToolAlt,
                selected = scope.segmenterOpenManual,
                onPick = {
                    scope.segmenterOpenManual = !scope.segmenterOpenManual
                }
            )
            // Opening the background panel first turns manual mode off, so the slider is hidden
            // when the tool panel is shown again. The check avoids a write when the flag is
            // already false.
            ProcessItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                imageVector = Icons.Outlined.Texture,
                text = "背景",
                onClick = {
                    if (scope.segmenterOpenManual) {
                        scope.segmenterOpenManual = false
                    }
                    scope.segmenterOpenBackground = true
                }
            )
            val allowRedo = scope.segmenterAllowRedo
            IconButton(
                onClick = {
                    scope.segmenterLineIndex += 1
                },
                modifier = Modifier.padding(start = 16.dp),
                enabled = allowRedo
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_canvas_redo),
                    contentDescription = "Redo",
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Background panel: a 50dp-high row that scrolls sideways when the rows are wider than the screen.
 * Scroll state is remembered here, so it resets when the panel leaves composition.
 */
@Composable
private fun SegmenterBackgroundProcess(
    modifier: Modifier,
    scope: SegmenterStateScope
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(50.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each list index acts as the row's type position. Only one row can be expanded, the
            // one whose index equals segmenterBackgroundValueShowPosition. Example with rows 0..2
            // and row 1 open: tapping row 1's tile sends false and the position becomes -1,
            // closing it; tapping row 2's tile sends true and the position becomes 2, so row 1
            // closes.
            scope.segmenterBackgroundShowValueList.forEachIndexed { index, item ->
                SegmenterBackgroundValueRow(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 8.dp),
                    isSelected = index == scope.segmenterBackgroundValueShowPosition,
                    typePosition = index,
                    position = scope.segmenterBackgroundValuePickPosition,
                    value = item,
                    onTypePick = {
                        if (it) {
                            scope.segmenterBackgroundValueShowPosition = index
                        } else {
                            // -1 matches no index from forEachIndexed, so no row is expanded.
                            scope.segmenterBackgroundValueShowPosition = -1
                        }
                    },
                    onSonPick = {
                        scope.segmenterBackgroundPick(index, it)
                    }
                )
            }
        }
    }
}

@Composable
private fun SegmenterBackgroundPickItem(
    modifier: Modifier,
    color: Color,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(color, CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 12.sp
        )
    }
}

/**
 * One background group: a preview tile, followed by its items and a divider only while selected.
 * animateContentSize animates the row's width as the items appear or vanish.
 */
@Composable
private fun SegmenterBackgroundValueRow(
    modifier: Modifier,
    isSelected: Boolean,
    typePosition: Int,
    position: SegmenterBackgroundPickPosition,
    value: SegmenterBackgroundShowValue,
    onTypePick: (Boolean) -> Unit,
    onSonPick: (Int) -> Unit
) {
    Row(
        modifier = modifier.animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SegmenterBackgroundValueStateItem(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp),
            isSelected = isSelected,
            value = value,
            onPick = {
                onTypePick(!isSelected)
            }
        )
        if (isSelected) {
            when (value) {
                is SegmenterBackgroundShowValue.SolidColor -> {
                    // An item is highlighted only when both the stored row index and item index
                    // match. With a stored position of row 1, item 3, only row 1's fourth swatch
                    // gets the border, and item 3 of row 0 does not.
                    value.colors.forEachIndexed { index, color ->
                        ColorStateBox(
                            color = color,
                            isPick = {
                                position.typePosition == typePosition && index == position.sonPosition
                            },
                            onClick = { onSonPick(index) }
                        )
                    }
                }

                is SegmenterBackgroundShowValue.UseImage -> {
                    value.values.forEachIndexed { index, imageValue ->
                        ImageStateBox(
                            thumb = "file:///android_asset/${value.basic}${imageValue.thumb}",
                            isPick = {
                                position.typePosition == typePosition && index == position.sonPosition
                            },
                            onClick = { onSonPick(index) }
                        )
                    }
                }
            }
            // A thin vertical bar after the expanded items marks where this group ends and the
            // next row's tile begins.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(30.dp)
                    .width(2.dp)
                    .background(Color.DarkGray, RoundedCornerShape(4.dp))
            )
        }
    }
}

/**
 * Tile for one background group. When selected it shows a fixed drawable; when not, it shows a 2x2
 * preview of the group's content. Both states call onPick, so tapping either one toggles the row.
 */
@Composable
private fun SegmenterBackgroundValueStateItem(
    modifier: Modifier,
    isSelected: Boolean,
    value: SegmenterBackgroundShowValue,
    onPick: () -> Unit
) {
    // Read outside AnimatedContent and reused for every Coil request in the preview grid.
    val context = LocalContext.current
    AnimatedContent(
        targetState = isSelected,
        label = "SegmenterBackgroundValueStateItem"
    ) { select ->
        if (select) {
            Image(
                painter = painterResource(id = R.drawable.icon_background_pack_selected),
                contentDescription = "Pack",
                contentScale = ContentScale.FillBounds,
                modifier = modifier
                    .aspectRatio(1f)
                    .clickable(onClick = onPick)
            )
        } else {
            // clickable comes after padding, so only the area inside the 4dp grey inset reacts to
            // taps, not the rim.
            Column(
                modifier = modifier
                    .aspectRatio(1f)
                    .background(Color.DarkGray, RoundedCornerShape(4.dp))
                    .padding(4.dp)
                    .clickable(onClick = onPick)
            ) {
                when (value) {
                    is SegmenterBackgroundShowValue.SolidColor -> {
                        // The colour preview uses the last four colours in reverse order. With
                        // colours A,B,C,D,E the top row shows E,D and the bottom row C,B. Fewer
                        // than four colours makes lastIndex - 3 negative, and the lookup throws.
                        val showColors = value.colors
                        // Two Rows with weight 1 split the tile height in half. Each swatch is a
                        // square filling its row's height, with 2dp padding on the inner sides
                        // forming the gaps.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1.0f)
                                .padding(bottom = 2.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(end = 2.dp)
                                    .aspectRatio(1f)
                                    .background(showColors.last())
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(start = 2.dp)
                                    .aspectRatio(1f)
                                    .background(showColors[showColors.lastIndex - 1])
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1.0f)
                                .padding(top = 2.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(end = 2.dp)
                                    .aspectRatio(1f)
                                    .background(showColors[showColors.lastIndex - 2])
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(start = 2.dp)
                                    .aspectRatio(1f)
                                    .background(showColors[showColors.lastIndex - 3])
                            )
                        }
                    }

                    is SegmenterBackgroundShowValue.UseImage -> {
                        // The image preview uses the first four entries in list order, 0 and 1 on
                        // top and 2 and 3 below. A list shorter than four throws on the missing
                        // index.
                        val showValues = value.values
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1.0f)
                                .padding(bottom = 2.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each image has weight 1, so the two images in a row share its width
                            // equally. The paths are built the same way as the expanded
                            // thumbnails.
                            AsyncImage(
                                model = ImageRequest
                                    .Builder(context)
                                    .data("file:///android_asset/${value.basic}${showValues[0].thumb}")
                                    .build(),
                                contentDescription = "Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1.0f)
                                    .padding(end = 2.dp)
                            )
                            AsyncImage(
                                model = ImageRequest
                                    .Builder(context)
                                    .data("file:///android_asset/${value.basic}${showValues[1].thumb}")
                                    .build(),
                                contentDescription = "Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1.0f)
                                    .padding(start = 2.dp)
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1.0f)
                                .padding(top = 2.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            AsyncImage(
                                model = ImageRequest
                                    .Builder(context)
                                    .data("file:///android_asset/${value.basic}${showValues[2].thumb}")
                                    .build(),
                                contentDescription = "Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1.0f)
                                    .padding(end = 2.dp)
                            )
                            AsyncImage(
                                model = ImageRequest
                                    .Builder(context)
                                    .data("file:///android_asset/${value.basic}${showValues[3].thumb}")
                                    .build(),
                                contentDescription = "Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1.0f)
                                    .padding(start = 2.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Square colour swatch for an expanded row. isPick is called during composition to choose the
 * modifier. Both modifier chains use the same paddings, and the picked one only adds a 1dp white
 * rounded border between them, so the swatch is the same size either way and picking causes no
 * layout shift.
 */
@Composable
private fun ColorStateBox(
    color: Color,
    isPick: () -> Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = if (isPick()) {
            Modifier
                .fillMaxHeight()
                .padding(start = 4.dp)
                .aspectRatio(1f)
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(4.dp)
        } else {
            Modifier
                .fillMaxHeight()
                .padding(start = 4.dp)
                .aspectRatio(1f)
                .padding(4.dp)
        }
    ) {
        // Only this inner swatch is clickable, so taps on the padding around it are ignored.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .background(color, RoundedCornerShape(4.dp))
                .clickable(onClick = { onClick() })
        )
    }
}

/**
 * Same layout and highlight rule as ColorStateBox, but it shows an image loaded by Coil from the
 * given URI string instead of a colour fill.
 */
@Composable
fun ImageStateBox(
    thumb: String,
    isPick: () -> Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Box(
        modifier = if (isPick()) {
            Modifier
                .fillMaxHeight()
                .padding(start = 4.dp)
                .aspectRatio(1f)
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(4.dp)
        } else {
            Modifier
                .fillMaxHeight()
                .padding(start = 4.dp)
                .aspectRatio(1f)
                .padding(4.dp)
        }
    ) {
        // clip comes before clickable, so both the image and its touch ripple follow the 4dp
        // rounded corners.
        AsyncImage(
            model = ImageRequest
                .Builder(context)
                .data(thumb)
                .build(),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = { onClick() })
        )

    }
}
