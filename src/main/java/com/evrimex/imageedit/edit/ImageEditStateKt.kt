package com.evrimex.imageedit.edit

import android.net.Uri
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import com.evrimex.imageedit.edit.state.ProcessType

/**
 * The editor's state for one image; it decodes the image when it enters composition.
 *
 * @param single one tool only: its result is saved directly (singlePage)
 */
@Composable
fun rememberImageEditState(imageUri: Uri, type: ProcessType, single: Boolean): ImageEditState {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val textMeasurer = rememberTextMeasurer()
    val scrollState = rememberScrollState()
    return remember(imageUri) {
        ImageEditState(context, density, scope, textMeasurer, imageUri, type, scrollState, single)
    }
}
