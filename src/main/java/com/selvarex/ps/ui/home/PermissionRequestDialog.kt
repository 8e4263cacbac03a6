/*
 * Wraps an AlertDialog whose confirm button runs the request callback and then closes the dialog.
 */
package com.selvarex.ps.ui.home

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun PermissionRequestDialog(
    onDismiss: () -> Unit,
    onRequest: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { },
        confirmButton = {
            TextButton(
                onClick = {
                    onRequest()
                    onDismiss()
                },
                content = {}
            )
        }
    )
}
