/*
 * Shows a dialog confirming the save, previewing the image at imageUri through Coil's AsyncImage,
 * with a share button and a leave button. It keeps no state, so it stays on screen until the
 * caller stops composing it, usually after onDismiss.
 */
package com.evrimex.imageedit.widget

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evrimex.imageedit.R

/**
 * Tells that the image was saved and shows it, with share and leave.
 */
@Composable
fun ProcessCelebrate(
    imageUri: Uri,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
    onExit: () -> Unit
) {
    // The leave button calls onDismiss before onExit, so the caller handles the dismissal before
    // leaving. Tapping outside or pressing back calls only onDismiss. Share does not close the
    // dialog unless onShare changes the caller's state. The preview is capped at 240 dp tall and
    // fitted, so a tall image shrinks rather than being cropped.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onShare) { Text(stringResource(R.string.share)) }
        },
        dismissButton = {
            TextButton(onClick = {
                onDismiss()
                onExit()
            }) { Text("离开") }
        },
        title = { Text(stringResource(R.string.saved_success)) },
        text = {
            AsyncImage(
                model = imageUri,
                contentDescription = "Saved",
                modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp),
                contentScale = ContentScale.Fit
            )
        },
        shape = RoundedCornerShape(12.dp)
    )
}
