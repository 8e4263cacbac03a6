/*
 * Opens the background-removal page for an image, and shows the picker until a URI is available.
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
import com.evrimex.stablediffusion.ui.RemoveBackgroundPage

@Composable
fun RemBgRoute(imageId: Long, navigateUp: () -> Unit) {
    var imageUri: Uri? by remember { mutableStateOf(if (imageId == -1L) null else getImageUriById(imageId)) }
    if (imageUri == null) {
        // The picker and the page get the same navigateUp callback, and picking sets imageUri,
        // which recomposes into the page.
        ImagePicker(navigateUp = navigateUp, onPick = {
            imageUri = it
        })
    } else {
        RemoveBackgroundPage(imageUri!!, navigateUp = navigateUp)
    }
}
