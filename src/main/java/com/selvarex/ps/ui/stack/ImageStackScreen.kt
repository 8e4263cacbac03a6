/*
 * Lets the user pick an image and then edit it: the screen starts on ImagePicker, and once a Uri
 * is picked AnimatedContent switches to ImageStackPage for that Uri. Both children share the
 * caller's navigateUp.
 */
package com.selvarex.ps.ui.stack

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.evrimex.imageedit.ImageStackPage
import com.evrimex.imageedit.picker.ImagePicker

@Composable
fun ImageStackScreen(
    navigateUp: () -> Unit,
) {
    // Null means nothing has been picked yet; because this uses remember rather than
    // rememberSaveable, the pick is lost whenever the composition is recreated.
    var imageUri by remember {
        mutableStateOf<Uri?>(null)
    }
    AnimatedContent(
        targetState = imageUri,
        label = "Image Edit",
    ) { uri ->
        if (uri == null) {
            ImagePicker(
                modifier = Modifier.fillMaxSize(),
                navigateUp = navigateUp,
                onPick = { imageUri = it }
            )
        } else {
            // Uses the lambda's uri rather than imageUri so that content leaving during the
            // transition keeps the value it was shown with.
            ImageStackPage(
                modifier = Modifier.fillMaxSize(),
                imageUri = uri,
                navigateUp = navigateUp
            )
        }
    }
}
