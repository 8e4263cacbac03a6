/*
 * Maps each TextToImageProcessStatus to what is drawn: nothing for Empty, a blocking progress
 * dialog for Processing, and an alert for Success or Error. Nothing is remembered here, so the
 * view changes only when the caller passes a new status, for example after onDismiss.
 */
package com.evrimex.stablediffusion.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evrimex.stablediffusion.state.TextToImageProcessStatus

/**
 * A spinner with its message while processing, and an alert for a message of success or error;
 * onDismiss is called from the alert's button.
 */
@Composable
fun TextToImageProcessDialog(process: TextToImageProcessStatus, onDismiss: () -> Unit) {
    when (process) {
        // Empty draws nothing, so the caller hides every dialog by setting this status.
        TextToImageProcessStatus.Empty -> Unit
        is TextToImageProcessStatus.Processing ->
            Dialog(onDismissRequest = {}) {
                // Because the Dialog's onDismissRequest above is empty, back presses and outside
                // taps do nothing, and the spinner stays until the status leaves Processing. The
                // Surface gives the bare Dialog its rounded background.
                Surface(shape = RoundedCornerShape(12.dp)) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The spinner is indeterminate because no progress value is given.
                        CircularProgressIndicator()
                        Text(text = process.message)
                    }
                }
            }

        is TextToImageProcessStatus.Success -> process.message?.let {
            // This is reached only when Success carries a non-null message. A Success with a null
            // message draws nothing, like Empty, and offers no button that calls onDismiss.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
                text = { Text(it) },
                shape = RoundedCornerShape(12.dp)
            )
        }

        is TextToImageProcessStatus.Error ->
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
                text = { Text(process.message) },
                shape = RoundedCornerShape(12.dp)
            )
    }
}
