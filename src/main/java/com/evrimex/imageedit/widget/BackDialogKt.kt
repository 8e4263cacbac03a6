/*
 * Shows a warning dialog only while show is true; dismissing or cancelling calls onDismiss, and
 * confirming calls onDismiss and then onBack.
 */
package com.evrimex.imageedit.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun BackDialog(show: Boolean, onDismiss: () -> Unit, onBack: () -> Unit) {
    if (show)
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    onBack()
                }) {
                    Text("离开")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("取消")
                }
            },
            text = {
                Text("图片尚未保存，是否离开?")
            },
            shape = RoundedCornerShape(12.dp),
        )
}
