/*
 * Shows an image picker until an image is known, then the super-resolution page for that image.
 * The chosen Uri sits in remembered state, so assigning it from the picker recomposes this route
 * into the page.
 */
package com.selvarex.ps.ui.stablediffusion

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.evrimex.imageedit.picker.ImagePicker
import com.evrimex.imageedit.picker.getImageUriById
import com.evrimex.stablediffusion.ui.SuperResolutionPage

@Composable
fun SuperResolutionRoute(
    imageId: Long,
    navigateUp: () -> Unit
) {
    // -1 means no image was preselected, so the picker is shown first
    val uri: MutableState<Uri?> = remember {
        // remember has no keys, so this runs once; a later different imageId would not reload the
        // image.
        mutableStateOf(if (imageId == -1L) {
            null
        } else {
            getImageUriById(imageId)
        })
    }

    if (uri.value == null) {
        ImagePicker(
            navigateUp = navigateUp,
            onPick = {
                uri.value = it
            }
        )
    } else {
        // The null check on the branch above makes the non-null assertion hold here.
        SuperResolutionPage(
            imageUri = uri.value!!,
            navigateUp = navigateUp
        )
    }
}
