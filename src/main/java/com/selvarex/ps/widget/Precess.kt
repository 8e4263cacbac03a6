/*
 * Shows a modal dialog chosen by the current PrecessStatus held in a State, so Compose redraws it
 * whenever the caller changes that state. The finished states Cancel, Success and Fail show an
 * alert with the status message and a button that calls onDismiss. Processing shows a progress
 * bar, the percent as text and a button that calls onCancel. Normal shows nothing. Neither dialog
 * closes on outside taps or back presses, so it stays until the state turns Normal or this
 * composable leaves composition.
 */
package com.selvarex.ps.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun PrecessStatusDialog(
    precessState: State<PrecessStatus>,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {

    // The objects are matched by equality with the single instances. Processing is a class whose
    // instances each carry their own percent, so it needs an is check.
    when (precessState.value) {
        PrecessStatus.Cancel,
        PrecessStatus.Success,
        PrecessStatus.Fail -> {
            val shape = RoundedCornerShape(12.dp)
            AlertDialog(
                onDismissRequest = { },
                confirmButton = {
                    TextButton(
                        onClick = onDismiss, modifier = Modifier
                            .padding(top = 16.dp)
                    ) {
                        Text(text = "确定", color = Color.White)
                    }
                },
                text = {
                    Text(text = precessState.value.message, color = Color.White)
                },
                shape = shape,
            )
        }
        is PrecessStatus.Processing -> {
            // This dialog also ignores dismiss requests, so while work runs, the cancel button is
            // the only way out.
            Dialog(onDismissRequest = {}) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(
                            MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(8.dp)
                        ),
                ) {
                    LinearProgressIndicator(
                        progress = { precessState.value.percent / 100f },
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    )
                    Text(
                        text = "${precessState.value.percent}%",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 8.dp)
                            .padding(start = 16.dp),
                        color = Color.White,
                        maxLines = 1,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextButton(
                            onClick = onCancel, modifier = Modifier
                                .padding(top = 16.dp)
                        ) {
                            Text(text = "取消", color = Color.White)
                        }
                    }
                }
            }
        }
        // The idle state renders no UI at all.
        PrecessStatus.Normal -> {

        }
    }
}
