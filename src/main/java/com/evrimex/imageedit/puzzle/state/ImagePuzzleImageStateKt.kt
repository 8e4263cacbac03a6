/*
 * Builds one ImagePuzzleImageState per composition, capturing the current context and density;
 * imageDpSize later uses that density to convert pixel sizes to dp.
 */
@file:JvmName("ImagePuzzleImageStateKt")

package com.evrimex.imageedit.puzzle.state

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberImagePuzzleImageState(imageUri: Uri): ImagePuzzleImageState {
    val context = LocalContext.current
    val density = LocalDensity.current
    return remember {
        ImagePuzzleImageState(
            imageUri = imageUri,
            context = context,
            density = density,
        )
    }
}
