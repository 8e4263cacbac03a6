/*
 * Shows an image picker until an image is chosen, then the editor for that image, with an animated
 * transition between the two. A remembered Uri state drives the switch: the picker's callback
 * writes it, and AnimatedContent then recomposes into the editor.
 */
package com.selvarex.ps.ui.eidt

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evrimex.imageedit.ImageEditPage
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.picker.ImagePicker
import com.evrimex.imageedit.picker.getImageUriById
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

private val logger: Logger = ConcentrateLogger.logger { }

@Composable
fun ImageEditRoute(
    imageId: Long,
    processType: ProcessType,
    singlePage: Boolean,
    navigateUp: () -> Unit
) {
    // An id of -1 means no image was chosen yet, so the picker is shown first
    val imageUri = remember {
        // Because remember has no keys, this value is computed only once, so a later imageId
        // passed on recomposition does not load a different image.
        mutableStateOf<Uri?>(if (imageId == -1L) null else getImageUriById(imageId))
    }
    AnimatedContent(targetState = imageUri.value, label = "Image Edit") {
        if (it == null) ImagePicker(Modifier.fillMaxSize(), navigateUp) { imageUri.value = it }
        else ImageEditPage(Modifier.fillMaxSize(), it, processType, singlePage, navigateUp)
    }
}
