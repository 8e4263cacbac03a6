/*
 * Builds a screen that colorizes a single image. The screen is a full-size layout with a back
 * button drawn over it, a preview area and a row of actions. One state holder, from
 * rememberDeOldifyPainter(uri), drives the whole screen: it is the painter drawn in the preview
 * and also holds the processed flag, the progress status and the saved-image uri. The processed
 * flag splits the actions into two phases: before processing only the colorize button is enabled,
 * and after it only reset and save are. Two dialogs sit outside the layout and write their own
 * fields of the state holder back on dismiss.
 */
package com.evrimex.stablediffusion.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.stablediffusion.R
import com.evrimex.stablediffusion.state.AIImageProcessStatus
import com.evrimex.stablediffusion.state.rememberDeOldifyPainter
import com.evrimex.stablediffusion.widget.AIImageProcessDialog
import com.evrimex.stablediffusion.widget.ContrastImageBox
import com.evrimex.stablediffusion.widget.SaveSuccessDialog

private val logger = ConcentrateLogger.logger() {}

@Composable
fun DeOldifyPage(imageUri: Uri, navigateUp: () -> Unit) {
    // The IconButton comes after the content in the same Box, so it is drawn on top of it, pinned
    // top-start below the status bar.
    Box(modifier = Modifier.fillMaxSize()) {
        DeOldifyContent(modifier = Modifier.fillMaxSize(), uri = imageUri)
        IconButton(
            onClick = navigateUp,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp),
            content = {
                Icon(
                    ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "",
                )
            }
        )
    }
}

@Composable
private fun DeOldifyContent(modifier: Modifier, uri: Uri) {
    // The preview, both dialogs and every button's enabled state read fields of this one object,
    // so they all follow the same state.
    val deOldifyPainter = rememberDeOldifyPainter(uri)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the preview all height left over after the action row, so the buttons
        // stay at the bottom whatever the image size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Fit scales the image to fit inside the box while keeping its aspect
            // ratio.
            Image(
                painter = deOldifyPainter,
                contentDescription = "Image",
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )
            // Before/after comparison once colorization has finished
            if (deOldifyPainter.processed) {
                // It receives the original uri rather than the painter and, being later in the
                // same Box, is drawn over the preview Image.
                ContrastImageBox(
                    imageUri = uri,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Enabled only when processed is true, the opposite of the colorize button's
            // condition.
            TextButton(
                onClick = { deOldifyPainter.reset() },
                content = { Text("重置") },
                enabled = deOldifyPainter.processed,
            )
            // Uses the same enabling rule as reset, so nothing can be saved before processing.
            IconButton(
                onClick = { deOldifyPainter.saveImage() },
                enabled = deOldifyPainter.processed,
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_download),
                        contentDescription = ""
                    )
                }
            )
            // Enabled while processed is false, so at any moment exactly one of this button and
            // the reset/save pair is usable.
            OutlinedButton(
                onClick = { deOldifyPainter.deOldify() },
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text("上色")
                        Icon(
                            ImageVector.vectorResource(id = R.drawable.ic_palette),
                            contentDescription = "",
                        )
                    }
                },
                enabled = !deOldifyPainter.processed
            )
        }
    }

    // Declared outside the Column. Dismissing it sets the painter's status back to
    // AIImageProcessStatus.Empty, which is what this dialog receives on the next recomposition.
    AIImageProcessDialog(
        process = deOldifyPainter.process,
        onDismiss = { deOldifyPainter.process = AIImageProcessStatus.Empty }
    )

    // Dismissing it clears downloadImageUri to null, so this dialog then receives a null uri.
    SaveSuccessDialog(
        uri = deOldifyPainter.downloadImageUri,
        onDismiss = { deOldifyPainter.downloadImageUri = null }
    )
}
