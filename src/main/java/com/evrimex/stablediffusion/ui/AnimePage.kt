/*
 * Shows a full-screen page that displays the image at a URI through the painter from
 * rememberAnimePainter and offers Anime, Reset and Download actions on it. AnimePage lays a close
 * button over AnimeContent, which does all painter work. The painter's processed flag decides
 * which buttons are enabled and whether ContrastImageBox is shown. Two dialogs read
 * painter.process and painter.downloadImageUri, and each dialog's dismiss handler writes Empty or
 * null back into the painter.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evrimex.stablediffusion.state.AIImageProcessStatus
import com.evrimex.stablediffusion.state.rememberAnimePainter
import com.evrimex.stablediffusion.widget.AIImageProcessDialog
import com.evrimex.stablediffusion.widget.ContrastImageBox
import com.evrimex.stablediffusion.widget.SaveSuccessDialog

@Composable
fun AnimePage(imageUri: Uri, navigateUp: () -> Unit) {
    // Box draws its children in declaration order, so the close button declared after the content
    // lands on top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AnimeContent(modifier = Modifier.fillMaxSize(), uri = imageUri)
        // statusBarsPadding keeps the button clear of the system status bar when the content spans
        // the whole screen.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp),
            onClick = navigateUp,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Navigate up",
                tint = Color.White,
            )
        }
    }
}

@Composable
private fun AnimeContent(modifier: Modifier, uri: Uri) {
    // All actions, flags and dialog state below come from this one painter, remembered for this
    // uri.
    val painter = rememberAnimePainter(uri)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the image area all height left after the button row, which keeps the
        // row pinned at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painter,
                modifier = Modifier.wrapContentSize(),
                contentDescription = "Image",
                contentScale = ContentScale.Fit
            )
            // ContrastImageBox is stacked over the Image in the same Box and only appears once
            // processed is true.
            if (painter.processed) {
                ContrastImageBox(imageUri = uri, modifier = Modifier.fillMaxWidth())
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Reset and Download are enabled only when processed is true and Anime only when it is
            // false, so the two groups are never usable together.
            TextButton(
                onClick = painter::reset,
                enabled = painter.processed
            ) {
                Text(text = "Reset")
            }
            IconButton(onClick = painter::saveImage, enabled = painter.processed) {
                Icon(
                    imageVector = Icons.Filled.Download,
                    contentDescription = "Download",
                )
            }
            OutlinedButton(onClick = painter::anime, enabled = !painter.processed) {
                Text(text = "Anime")
            }
        }
    }
    // Both dialogs sit outside the Column so they take no space in its layout.
    AIImageProcessDialog(process = painter.process, onDismiss = { painter.process = AIImageProcessStatus.Empty })
    // Dismissing clears downloadImageUri to null.
    SaveSuccessDialog(uri = painter.downloadImageUri, onDismiss = { painter.downloadImageUri = null })
}
