/*
 * Multi-photo picking. rememberImageMultiplePickState makes the state once and fills imageItemList
 * from MediaStore once. onImageClick toggles a photo's index in imagePickedList and keeps the
 * count at or below maxCount; a tap past the limit sets pickHints instead. ImageMultiplePickEffect
 * shows that hint once and clears it. ImageMultiplePickerItem draws each tile, outlined and ticked
 * while its photo is picked.
 */
package com.evrimex.imageedit.picker

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Several photos picked in order, between [minCount] and [maxCount] of them.
 */
class ImageMultiplePickState(val minCount: Int, val maxCount: Int) {
    /**
     * Filled by getAllImage, so each item's index equals its position here.
     */
    val imageItemList = mutableStateListOf<ImageItem>()

    /**
     * The picked photos' indexes, in the order they were picked.
     */
    val imagePickedList = mutableStateListOf<Int>()
    /**
     * A non-null value is a hint waiting to be shown.
     */
    var pickHints: String? by mutableStateOf(null)

    fun onImageClick(index: Int) {
        // A picked index is removed, and later picks keep their order: [3, 7, 9] without 7 becomes
        // [3, 9].
        if (imagePickedList.contains(index)) {
            imagePickedList.remove(index)
        } else if (imagePickedList.size >= maxCount) {
            pickHints = "最多选择${maxCount}张照片"
        } else {
            imagePickedList += index
        }
    }

    /**
     * Shows the current hint once.
     */
    fun ImageMultiplePickEffect(context: Context) {
        // Nothing is pending when this is null. Clearing the hint after the toast keeps it from
        // showing twice.
        val hints = pickHints ?: return
        Toast.makeText(context, hints, Toast.LENGTH_SHORT).show()
        pickHints = null
    }
}

@Composable
fun rememberImageMultiplePickState(minCount: Int, maxCount: Int): ImageMultiplePickState {
    val context = LocalContext.current
    val state = remember { ImageMultiplePickState(minCount, maxCount) }
    LaunchedEffect(state) {
        // Loads only while the list is empty, so a rerun of the effect adds no duplicates.
        if (state.imageItemList.isEmpty()) state.imageItemList.addAll(context.getAllImage())
    }
    return state
}

@Composable
fun ImageMultiplePickerNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/**
 * A photo tile, outlined and ticked while picked.
 */
@Composable
fun ImageMultiplePickerItem(imageItem: ImageItem, state: ImageMultiplePickState) {
    // Remembered per state and item pair, and rebuilt only when either changes.
    val onClick = remember(state, imageItem) { ImageItemClick(state, imageItem) }
    val picked = remember(state, imageItem) { ImageItemPicked(state, imageItem) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .then(if (picked()) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier)
            .clickable(onClick = onClick)
    ) {
        AsyncImage(model = imageItem.uri, contentDescription = imageItem.displayName, contentScale = ContentScale.Crop)
        // Drawn after the photo, so the tick sits on top in the top-end corner.
        if (picked()) {
            Icon(Icons.Filled.CheckCircle, contentDescription = "Picked", modifier = Modifier.align(Alignment.TopEnd), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
