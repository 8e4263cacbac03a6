/*
 * Shows one image full screen with a back button over it, and lets the user run super resolution
 * on it, then save or reset the result. The painter from rememberSuperResolutionPainter is the
 * state shared by every part: its processed flag decides which buttons are enabled and whether the
 * comparison box is drawn. Its process and downloadImageUri fields drive two dialogs, which clear
 * themselves on dismiss by writing back to the painter.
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
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.ArrowBack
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
import com.evrimex.stablediffusion.state.AIImageProcessStatus
import com.evrimex.stablediffusion.state.rememberSuperResolutionPainter
import com.evrimex.stablediffusion.widget.AIImageProcessDialog
import com.evrimex.stablediffusion.widget.ContrastImageBox
import com.evrimex.stablediffusion.widget.SaveSuccessDialog

@Composable
fun SuperResolutionPage(imageUri: Uri, navigateUp: () -> Unit) {
    // Box draws its children in order, so the back button declared after the content is drawn on
    // top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        SuperResolutionContent(
            modifier = Modifier.fillMaxSize(),
            uri = imageUri
        )
        IconButton(
            onClick = navigateUp, modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp)
        ) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回") }
    }
}

@Composable
private fun SuperResolutionContent(modifier: Modifier, uri: Uri) {
    // All controls and dialogs below read and write this one object, so it is the only source of
    // the page's state.
    val painter = rememberSuperResolutionPainter(uri)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image area all the height left after the button row, which keeps
        // the row at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painter,
                contentDescription = "Image",
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )
            // Declared after the Image in the same Box, so once processing is done the comparison
            // box is drawn over the image.
            if (painter.processed) ContrastImageBox(uri, Modifier.fillMaxWidth())
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Read once, so reset and save are enabled only after processing, and super resolution
            // only before it; the two groups are never enabled together.
            val processed = painter.processed
            TextButton(onClick = { painter.reset() }, enabled = processed) { Text(text = "重置") }
            IconButton(onClick = { painter.saveImage() }, enabled = processed) {
                Icon(
                    imageVector = Icons.Default.Save,
                    contentDescription = "保存"
                )
            }
            OutlinedButton(onClick = { painter.superResolution() }, enabled = !processed) {
                Text(text = "超分辨率")
            }
        }
    }

    // Dismissing sets process back to Empty on the painter.
    AIImageProcessDialog(process = painter.process, onDismiss = {
        painter.process = AIImageProcessStatus.Empty
    })

    // Dismissing sets downloadImageUri to null; this is the only place in this file that clears
    // it.
    SaveSuccessDialog(uri = painter.downloadImageUri, onDismiss = { painter.downloadImageUri = null })
}
