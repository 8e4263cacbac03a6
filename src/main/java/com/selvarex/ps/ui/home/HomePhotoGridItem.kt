package com.selvarex.ps.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evrimex.imageedit.picker.ImageItem

// Square, rounded thumbnail of one photo in the home grid; tapping it opens the image functions.
fun HomePhotoGridItem(
    items: List<ImageItem>,
    navigateToImageFunctions: (Long) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val modifier = Modifier
        .fillMaxHeight()
        .aspectRatio(1f)
        .background(Color.DarkGray, RoundedCornerShape(4.dp))
        .clickable(
            onClick = { navigateToImageFunctions(item.id) }
        )
        .clip(RoundedCornerShape(4.dp))

    AsyncImage(
        model = item.uri,
        contentDescription = "Image",
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
