/*
 * A palette dialog. A swatch tap reports the colour and then dismisses. The only button cancels,
 * and there is no confirm action.
 */
package com.evrimex.imageedit.edit.widget.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.textProcessColorList

/**
 * Picks one colour of the palette; a pick closes the dialog.
 */
@Composable
fun ProcessColorPickerDialog(
    onDismiss: () -> Unit,
    onColorPick: (Color) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        text = {
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                // Twelve colours in four columns make three rows. The Transparent swatch shows as
                // the dialog's own background.
                items(textProcessColorList) { color ->
                    Box(color) {
                        // The colour is reported before the dialog is dismissed.
                        onColorPick(color)
                        onDismiss()
                    }
                }
            }
        },
        shape = RoundedCornerShape(12.dp)
    )
}

/**
 * This private Box shares its name with the layout Box, so the layout one is called by its full
 * name below.
 */
@Composable
private fun Box(color: Color, onClick: () -> Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .padding(8.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(color)
            .clickable(onClick = onClick)
    )
}
