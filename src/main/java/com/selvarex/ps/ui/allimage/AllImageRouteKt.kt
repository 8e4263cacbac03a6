/*
 * Full-screen image picker that opens the image functions screen for the picked image, or
 * navigates up when the user backs out.
 */
package com.selvarex.ps.ui.allimage

import android.content.ContentUris

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrimex.imageedit.picker.ImagePicker
import com.selvarex.ps.navigation.AppNavigator

@Composable
fun AllImageRoute(navigator: AppNavigator) {
    // The picked content URI's last path segment is parsed as a long media id, so the next screen
    // gets an id rather than the URI.
    ImagePicker(
        modifier = Modifier.fillMaxSize(),
        navigateUp = navigator::navigateUp,
        onPick = { uri ->
            navigator.navigateToImageFunctions(ContentUris.parseId(uri))
        }
    )
}
