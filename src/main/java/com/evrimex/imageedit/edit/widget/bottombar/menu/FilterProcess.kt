/*
 * Shows a horizontally scrolling strip of filter previews taken from a FilterStateScope and lets
 * the user pick one. FilterProcess walks filterPreviewList and hands each entry to
 * FilterImageItem. The item whose position equals filterIndex is drawn highlighted. Tapping an
 * item calls changeFilterIndex with that position, so the scope alone holds which filter is
 * selected.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrimex.imageedit.edit.filter.ImageFilter
import com.evrimex.imageedit.edit.state.scope.FilterStateScope

/**
 * Holds no local selection state: each item's selected flag is worked out during composition by
 * comparing its list position with filterState.filterIndex.
 */
@Composable
fun FilterProcess(
    modifier: Modifier = Modifier,
    filterState: FilterStateScope,
) {

    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The fixed 100dp height bounds every item, because items fill the row's height and take
        // their width from a 0.8 aspect ratio.
        Row(
            Modifier
                .height(100.dp)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // An empty list renders an empty row, and a filterIndex that matches no position
            // leaves every item unhighlighted.
            filterState.filterPreviewList.forEachIndexed { index, filter ->

                FilterImageItem(
                    modifier = Modifier.fillMaxHeight(),
                    imageFilter = filter,
                    selected = index == filterState.filterIndex,
                    onPick = { filterState.changeFilterIndex(index) }
                )

            }

        }

    }

}

@Composable
private fun FilterImageItem(
    modifier: Modifier,
    imageFilter: ImageFilter,
    selected: Boolean,
    onPick: () -> Unit,
) {

    // animateContentSize animates the change in size when an item switches between its selected
    // and unselected modifier chains.
    Box(
        modifier = modifier.animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The preview bitmap is converted with asImageBitmap on each composition and cropped to
        // fill the rounded, aspect-locked frame.
        Image(
            bitmap = imageFilter.previewBitmap.asImageBitmap(),
            contentDescription = null,
            modifier = (
                    if (selected) {
                        // Selected items use the full height with a 2dp primary-colour border; in
                        // a 100dp row the image is 100 by 80dp.
                        Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 4.dp)
                            .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                    } else {
                        // Unselected items are pushed down 8dp and dimmed to 60% opacity; in a
                        // 100dp row the image becomes 92 by 73.6dp, so they look smaller than the
                        // selected one.
                        Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 4.dp)
                            .padding(top = 8.dp)
                            .alpha(0.6f)
                    }
                    )
                .aspectRatio(0.8f)
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = { onPick() })
                .onSizeChanged { it.width },
            contentScale = ContentScale.Crop
        )

        // The filter name is overlaid in black 12sp text at the bottom centre of the preview
        // image.
        Text(
            text = imageFilter.name,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 4.dp),
            color = Color.Black,
            fontSize = 12.sp
        )
    }

}
