/*
 * Draws a dialog that matches the current image processing status: a spinner that cannot be
 * dismissed while work runs, an alert showing the error message on failure, and nothing otherwise.
 * Only the caller can change the status, so only the caller can close either dialog.
 */
package com.evrimex.stablediffusion.widget

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.evrimex.stablediffusion.state.AIImageProcessStatus

@Composable
fun AIImageProcessDialog(process: AIImageProcessStatus, onDismiss: () -> Unit) {
    when (process) {
        // Idle and finished states draw no dialog, so moving to either one removes any dialog
        // shown before.
        AIImageProcessStatus.Empty, AIImageProcessStatus.Success -> Unit
        // Back presses and outside taps do nothing, so the spinner stays until the status leaves
        // Processing.
        AIImageProcessStatus.Processing ->
            Dialog(
                onDismissRequest = {},
                content = { CircularProgressIndicator(modifier = Modifier.size(80.dp)) }
            )

        is AIImageProcessStatus.Error ->
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onDismiss) { Text("Ok") }
                },
                dismissButton = {
                    TextButton(onDismiss) { Text("Cancel") }
                },
                text = { Text(process.message) },
                shape = RoundedCornerShape(12.dp)
            )
    }
}
