/*
 * Draws one cell of a lazy grid of picker items, looking the entry up by grid index. A Head entry
 * becomes a bold black label. An Image entry becomes a square, cropped Coil thumbnail. Tapping the
 * thumbnail passes its Uri to onClick through a remembered ImageDateItemClick.
 */
package com.evrimex.imageedit.picker

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

private class ImageDateItemContent(
    private val items: List<*>,
    private val onClick: (Uri) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every element must be an ImagePickItems and the index must be within items, or this
        // throws.
        when (val item = items[index] as ImagePickItems) {
            is ImagePickItems.Head -> Text(
                text = item.text,
                modifier = Modifier.padding(8.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )

            is ImagePickItems.Image -> {
                // fillMaxWidth followed by aspectRatio(1f) sets the height equal to the cell
                // width, so each thumbnail is square; the background shows until the image loads.
                val imageModifier = Modifier
                    .padding(2.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(color = MaterialTheme.colorScheme.background)
                // Keyed on onClick and item, so the same handler object survives recompositions
                // until either of them changes.
                val itemClick = remember(onClick, item) { ImageDateItemClick(onClick, item) }
                // size(120) asks Coil to load at 120 pixels rather than full resolution, and
                // crossfade fades the image in once it arrives.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(item.uri).size(120)
                        .crossfade(true).build(),
                    contentDescription = null,
                    modifier = imageModifier.clickable(onClick = itemClick),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
