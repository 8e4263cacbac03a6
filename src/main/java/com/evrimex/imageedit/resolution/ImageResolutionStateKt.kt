/*
 * Creates the resolution state once per composition and installs a back handler that is enabled
 * only while the dimensions are edited. Because edited reads Compose state, recomposition updates
 * the handler, which opens the back dialog instead of leaving the screen.
 */
@file:JvmName("ImageResolutionStateKt")

package com.evrimex.imageedit.resolution

import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberImageResolutionState(imageUri: Uri): ImageResolutionState {
    val context = LocalContext.current
    val state = remember {
        ImageResolutionState(
            context = context,
            imageUri = imageUri
        )
    }
    BackHandler(state.edited) {
        state.openBackDialog = true
    }
    return state
}
