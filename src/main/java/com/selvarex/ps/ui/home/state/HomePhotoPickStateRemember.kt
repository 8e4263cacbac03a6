/*
 * Keeps one HomePhotoPickState across recompositions; being remembered triggers its observer
 * callbacks, which start and cancel the image load.
 */
@file:JvmName("HomePhotoPickStateKt")

package com.selvarex.ps.ui.home.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberHomePhotoPickState(): HomePhotoPickState {
    val context = LocalContext.current
    return remember {
        HomePhotoPickState(context)
    }
}
