package com.selvarex.ps.ui.home.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.imageedit.picker.ImageItem

/**
 * The user's own photos (the app saves them as PS_*), loaded from MediaStore like the home grid.
 */
class MineFolderState(private val photos: HomePhotoPickState) : RememberObserver by photos {
    val imageList: List<ImageItem> get() = photos.mineImageList
}

@Composable
fun rememberMineFolderState(): MineFolderState {
    val context = LocalContext.current
    return remember { MineFolderState(HomePhotoPickState(context)) }
}
