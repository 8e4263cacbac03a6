/*
 * Shows an image and lets the user remove its background, then reset or save the result. The page
 * lays a back button over the content. The content reads one remembered RemoveBackgroundPainter
 * for the image it draws and for its processed, process and downloadImageUri values. The buttons
 * call the painter's reset, saveImage and rembg. Both dialogs report a dismissal by writing back
 * to that same painter, so every piece of state this screen reads comes from the painter.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.state.AIImageProcessStatus
import com.evrimex.stablediffusion.state.RemoveBackgroundPainter
import com.evrimex.stablediffusion.state.rememberRemoveBackgroundPainter
import com.evrimex.stablediffusion.widget.AIImageProcessDialog
import com.evrimex.stablediffusion.widget.ContrastImageBox
import com.evrimex.stablediffusion.widget.SaveSuccessDialog
import com.evrimex.stablediffusion.widget.withTransparentBackground

private val logger: Logger = ConcentrateLogger.logger { }

@Composable
fun RemoveBackgroundPage(imageUri: Uri, navigateUp: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        RemoveBackgroundContent(
            modifier = Modifier.fillMaxSize(),
            uri = imageUri,
        )
        // Declared after the content so it draws on top of it; statusBarsPadding keeps it clear of
        // the system status bar.
        IconButton(
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(8.dp),
            onClick = navigateUp,
        ) {
            Icon(Icons.AutoMirrored.Default.ArrowBack, "Back")
        }
    }
}

@Composable
private fun RemoveBackgroundContent(
    modifier: Modifier,
    uri: Uri,
) {
    // One painter, remembered for this uri, drives the image, all three buttons and both dialogs
    // below.
    val painter: RemoveBackgroundPainter = rememberRemoveBackgroundPainter(uri)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the image area all the height the button row leaves, which keeps the
        // buttons pinned at the bottom.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            Image(
                painter = painter,
                contentDescription = "Image",
                modifier = Modifier.wrapContentSize().withTransparentBackground(),
                contentScale = ContentScale.Fit,
            )
            // Only once processing has finished is the ContrastImageBox, given the original uri,
            // layered over the painter's image in the same centered box.
            if (painter.processed) {
                ContrastImageBox(uri, modifier = Modifier.fillMaxWidth())
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The processed flag splits the buttons: Reset and Save are enabled only for a
            // processed image and Remove only before processing, so the steps run in order.
            TextButton(onClick = { painter.reset() }, enabled = painter.processed) { Text("Reset") }
            IconButton(onClick = { painter.saveImage() }, enabled = painter.processed) {
                Icon(Icons.Default.Save, "Save")
            }
            OutlinedButton(onClick = { painter.rembg() }, enabled = !painter.processed) { Text("Remove") }
        }
    }
    // Sits outside the Column, so it takes no room in the layout; dismissing sets the painter's
    // process back to Empty.
    AIImageProcessDialog(
        process = painter.process,
        onDismiss = { painter.process = AIImageProcessStatus.Empty },
    )
    // Dismissing clears downloadImageUri back to null.
    SaveSuccessDialog(
        uri = painter.downloadImageUri,
        onDismiss = { painter.downloadImageUri = null },
    )
}
