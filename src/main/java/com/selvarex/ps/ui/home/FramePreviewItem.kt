/*
 * Draws one frame thumbnail cell for a lazy grid. The index selects a frame from the list, Coil
 * loads that frame's thumbnail from the app's assets, and a tap passes the frame's id, not the
 * grid index, to the pick callback.
 */
package com.selvarex.ps.ui.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evrimex.imageedit.frame.entity.ImageFrameValue

class FramePreviewItem(
    private val items: List<ImageFrameValue>,
    private val onFramePick: (Int) -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if the index is outside the list, so the grid's item count must match items.
        val frame = items[index]
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(4.dp)
                .clickable { onFramePick(frame.id) }
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/${frame.thumbnailPath}")
                    .build(),
                contentDescription = "Frame",
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.fillMaxHeight()
            )
        }
    }
}
