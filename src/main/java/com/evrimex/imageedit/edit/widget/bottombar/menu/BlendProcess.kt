/*
 * Draws the blend menu as two horizontally scrolling rows, one of filter names and one of image
 * tiles, all driven by a BlendStateScope. Each tap sends a list index back through blendFilterPick
 * or blendImagePick. The highlight comes from comparing each index with blendFilterIndex or
 * blendImageIndex, so this composable keeps no selection state of its own.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrimex.imageedit.edit.state.scope.BlendStateScope

/**
 * The caller's modifier is applied only to the outer Column; both rows build fresh modifiers, so
 * caller sizing reaches them only through the Column's constraints.
 */
@Composable
fun BlendProcess(
    modifier: Modifier = Modifier,
    blendState: BlendStateScope
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row calls rememberScrollState separately, so the two rows scroll independently and
        // keep their positions across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The index passed to blendFilterPick is the position in blendFilterList, so selection
            // depends on the scope reading the same list order.
            blendState.blendFilterList.forEachIndexed { index, blendFilter ->
                TextButton(
                    onClick = { blendState.blendFilterPick(index) },
                    modifier = Modifier.animateContentSize()
                ) {
                    // The selected filter is bold at full opacity and the others are faded to 0.6
                    // alpha; animateContentSize on the button animates the width change when the
                    // text turns bold.
                    if (blendState.blendFilterIndex == index) {
                        Text(
                            text = blendFilter.name,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(
                            text = blendFilter.name,
                            modifier = Modifier
                                .alpha(0.6f)
                        )
                    }
                }
            }
        }
        // The vertical padding wraps the 60dp height, so the row takes 68dp and each tile's
        // content is 60dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .height(60.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Index -1 selects no blend image
            Image(
                bitmap = blendState.blendNoneBitmap.asImageBitmap(),
                contentDescription = "Image",
                modifier = Modifier.fillMaxHeight().aspectRatio(1f).clickable { blendState.blendImagePick(-1) },
                contentScale = ContentScale.Crop
            )
            // The none tile comes before this loop but does not shift indices: the first entry of
            // blendImageList still sends 0. The none tile has no highlight branch, so it shows no
            // border even when -1 is selected.
            blendState.blendImageList.forEachIndexed { index, blendImage ->
                Box(
                    modifier = Modifier
                        .then( if (index == blendState.blendImageIndex) {
                            Modifier
                                .fillMaxHeight()
                                .border(2.dp, MaterialTheme.colorScheme.primary,)
                        } else {
                            Modifier
                                .fillMaxHeight()
                        })
                        .padding(start = 1.dp)
                        .aspectRatio(1f)
                        .clickable { blendState.blendImagePick(index) }
                ) {
                    // Thumbnails load from a drawable resource, while the none tile converts a
                    // Bitmap with asImageBitmap on each composition.
                    Image(
                        painter = painterResource(blendImage.thumbRes),
                        contentDescription = "Image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // The name is drawn over the bottom of the thumbnail, lifted 8dp from the
                    // edge.
                    Text(
                        text = blendImage.name,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
