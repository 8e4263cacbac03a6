/*
 * Renders one grid cell from a list of image model strings: the string at the given index is
 * loaded asynchronously, drawn full width with its height scaled to keep proportions, and passed
 * back to pickImage when tapped.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

internal class TaskImageItemContent(
    private val items: List<String>,
    private val pickImage: (String) -> Unit
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // Throws IndexOutOfBoundsException if i is outside items.
        val image = items[i]
        AsyncImage(
            model = image,
            contentDescription = "AI Image",
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { pickImage(image) }),
            contentScale = ContentScale.FillWidth
        )
    }
}
