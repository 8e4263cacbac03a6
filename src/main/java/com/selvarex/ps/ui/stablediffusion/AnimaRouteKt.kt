/*
 * Shows the anime page for an image, and first asks the user to pick one when no image id was
 * given.
 */
package com.selvarex.ps.ui.stablediffusion

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.evrimex.imageedit.picker.ImagePicker
import com.evrimex.imageedit.picker.getImageUriById
import com.evrimex.stablediffusion.ui.AnimePage

@Composable
fun AnimeRoute(imageId: Long, navigateUp: () -> Unit) {
    // An id of -1 means no image, and remember keeps the URI across recompositions, so the lookup
    // is not repeated.
    var imageUri: Uri? by remember { mutableStateOf(if (imageId == -1L) null else getImageUriById(imageId)) }
    if (imageUri == null) {
        ImagePicker(navigateUp = navigateUp, onPick = {
            imageUri = it
        })
    } else {
        AnimePage(imageUri!!, navigateUp = navigateUp)
    }
}
