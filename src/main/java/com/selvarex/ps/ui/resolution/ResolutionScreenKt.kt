/*
 * Shows an image picker until an image is chosen, then swaps to the resolution editor for that
 * image. Both stages share the same navigateUp callback.
 */
package com.selvarex.ps.ui.resolution

import android.net.Uri

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.evrimex.imageedit.ImageResolutionPage
import com.evrimex.imageedit.picker.ImagePicker

@Composable
fun ImageResolutionScreen(
    navigateUp: () -> Unit
) {
    // Kept with remember only, so the chosen image is not restored if the activity is recreated.
    // Once set, this function never clears it back to null.
    var imageUri by remember { mutableStateOf<Uri?>(null) }

    // Keyed on imageUri, so the switch from picker to editor runs as an animated transition.
    AnimatedContent(imageUri, label = "Image Edit") {
        // Null means nothing has been picked yet.
        if (it == null) {
            ImagePicker(
                modifier = Modifier.fillMaxSize(),
                navigateUp = navigateUp
            ) { uri ->
                imageUri = uri
            }
        } else {
            ImageResolutionPage(
                it,
                navigateUp,
                Modifier.fillMaxSize()
            )
        }
    }
}
