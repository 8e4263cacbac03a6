/*
 * Opens the LamaCleaner page for an image, and lets the user pick one first if none is known.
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
import com.evrimex.stablediffusion.ui.LamaCleanerPage

@Composable
fun LamaCleanerRoute(imageId: Long, navigateUp: () -> Unit) {
    // An id of -1 starts with no URI, and a null result from getImageUriById also falls back to
    // the picker.
    var imageUri: Uri? by remember { mutableStateOf(if (imageId == -1L) null else getImageUriById(imageId)) }
    if (imageUri == null) {
        ImagePicker(navigateUp = navigateUp, onPick = {
            imageUri = it
        })
    } else {
        LamaCleanerPage(imageUri = imageUri!!, navigateUp = navigateUp)
    }
}
