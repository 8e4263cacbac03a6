/*
 * Draws one folder cell of a lazy grid, looking the folder up by grid index. The cell is a column
 * holding a square, rounded, cropped Coil thumbnail of the folder's uri, with the folder name
 * below it. Tapping the thumbnail sends the folder name to onClick through a remembered
 * ImageFolderItemClick.
 */
package com.evrimex.imageedit.picker

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

private class ImageFolderItemContent(
    private val items: List<*>, private val onClick: (String) -> Unit, private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every element must be an ImageFolderItem and the index must be within items, or this
        // throws.
        val item = items[index] as ImageFolderItem
        // The 8 dp horizontal padding sits outside the thumbnail, so the thumbnail's width is the
        // cell width minus 16 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The height follows the width through aspectRatio(1f), so the thumbnail stays square
            // at any column width.
            val imageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(color = MaterialTheme.colorScheme.background)
            // Keyed on onClick and item, so the same handler object survives recompositions until
            // either of them changes.
            val itemClick = remember(onClick, item) { ImageFolderItemClick(onClick, item) }
            // The clip comes after background and clickable, so only the image itself gets rounded
            // corners; the background and the press indication keep square bounds.
            AsyncImage(
                model = ImageRequest.Builder(context).data(item.uri).size(120).crossfade(true)
                    .build(),
                contentDescription = "Image",
                modifier = imageModifier
                    .clickable(onClick = itemClick)
                    .clip(
                        RoundedCornerShape(8.dp)
                    ),
                contentScale = ContentScale.Crop
            )
            // The name shown here is the same value that the click handler sends.
            Text(
                text = item.name, modifier = Modifier.padding(vertical = 4.dp)
            )
        }
    }
}
