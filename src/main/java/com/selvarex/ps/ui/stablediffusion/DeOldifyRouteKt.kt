/*
 * Opens the DeOldify page for an image, and shows the image picker first while no URI is known.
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
import com.evrimex.stablediffusion.ui.DeOldifyPage

@Composable
fun DeOldifyRoute(imageId: Long, navigateUp: () -> Unit) {
    var imageUri: Uri? by remember { mutableStateOf(if (imageId == -1L) null else getImageUriById(imageId)) }
    // A picked URI is written to state, which recomposes this route and replaces the picker with
    // the page.
    if (imageUri == null) {
        ImagePicker(navigateUp = navigateUp, onPick = {
            imageUri = it
        })
    } else {
        DeOldifyPage(imageUri!!, navigateUp = navigateUp)
    }
}
