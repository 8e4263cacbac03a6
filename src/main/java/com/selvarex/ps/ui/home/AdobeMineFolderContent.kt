/*
 * Shows the images held in the state from rememberMineFolderState as a three-column staggered
 * grid, or a single centered button that calls goToHome when that list is empty. Tapping an image
 * passes its id to navigateToFunctions, so navigation is left entirely to the caller.
 */
package com.selvarex.ps.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selvarex.ps.ui.home.state.rememberMineFolderState

@Composable
fun AdobeMineFolderContent(
    modifier: Modifier,
    goToHome: () -> Unit,
    navigateToFunctions: (Long) -> Unit,

) {
    // The state is remembered across recompositions, and the branch below is picked again each
    // time its imageList changes.
    val state = rememberMineFolderState()
    Box(
        modifier = modifier,

        contentAlignment = Alignment.TopStart
    ) {
        // With no images there is nothing to grid, so the only action offered is the goToHome
        // callback.
        if (state.imageList.isEmpty()) {
            TextButton(
                onClick = goToHome,
                modifier = Modifier.align(Alignment.Center),
                content = { Text("去首页") }
            )
        } else {
            // Fixed(3) keeps three columns at any width, and the 8.dp padding and spacing apply
            // both between items and around the grid edge.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                verticalItemSpacing = 8.dp,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(items = state.imageList) { image ->

                    AsyncImage(
                        model = image.uri,
                        contentDescription = "Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { navigateToFunctions(image.id) },
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
        }
    }
}
