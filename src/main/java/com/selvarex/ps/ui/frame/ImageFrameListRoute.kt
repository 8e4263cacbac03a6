/*
 * Screen listing the bundled collage frames in a two-column grid under a top bar with a back
 * arrow. The frame list is loaded once and one FramePreviewItem built from it draws every cell,
 * and taps leave through navigateToImageFrame.
 */
package com.selvarex.ps.ui.frame

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.frame.entity.ImageFrameValue
import com.selvarex.ps.ui.home.FramePreviewItem

/**
 * All bundled frames (assets `frames/local_frame.json`); a tap hands the frame's id on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageFrameListRoute(navigateUp: () -> Unit, navigateToImageFrame: (Int) -> Unit) {
    val context = LocalContext.current
    // remember without keys loads the frames once and keeps them across recompositions.
    val frames = remember { ImageFrameValue.getDefaultFrames(context) }
    // Keyed only on frames, so the cell builder is rebuilt only when the list instance changes;
    // the navigateToImageFrame and context captured then stay in use.
    val item = remember(frames) { FramePreviewItem(frames, navigateToImageFrame, context) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("相片拼贴") },
            navigationIcon = {
                IconButton(onClick = navigateUp) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
            }
        )
        // GridCells.Fixed(2) keeps two columns at any width, and each cell is a Column fixed at
        // 200 dp high.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            // Only the index reaches the cell: item gets the grid's item scope and that index.
            items(frames.size) { index ->
                Column(Modifier.height(200.dp)) { item(this@items, index) }
            }
        }
    }
}
