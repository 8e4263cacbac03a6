/*
 * Builds the text tool's bottom-bar panel and the dialogs it opens. Four remembered flags, one per
 * dialog, start false except the input flag, so the text-entry dialog appears as soon as the panel
 * is composed. The panel shows a zoom slider only while there is visible text, plus a row of four
 * buttons whose clicks only flip a flag. Each dialog is composed while its flag is true, passes
 * its result to a TextStateScope method, and clears its flag through onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrimex.imageedit.edit.state.scope.TextStateScope
import com.evrimex.imageedit.edit.state.scope.textProcessColorList
import com.evrimex.imageedit.edit.state.scope.textProcessFontValueList
import com.evrimex.imageedit.edit.widget.basic.ProcessColorPickItem
import com.evrimex.imageedit.edit.widget.basic.ProcessColorPickerDialog
import com.evrimex.imageedit.edit.widget.basic.ProcessItem

/**
 * All edits go through textState; the open or closed state of the dialogs lives only in this
 * composable and is lost when it leaves composition.
 */
@Composable
fun TextProcess(
    modifier: Modifier = Modifier,
    textState: TextStateScope
) {
    // The input dialog is shown as soon as the text tool opens
    var isOpenInputDialog by remember { mutableStateOf(true) }

    // The flags are independent, so nothing here prevents two dialogs from being open at the same
    // time.
    var isOpenFontPickDialog by remember { mutableStateOf(false) }

    var isOpenTextColorPickDialog by remember { mutableStateOf(false) }

    var isOpenBackgroundColorPickDialog by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNotBlank hides the slider for both empty and whitespace-only text, because there is
        // nothing to scale yet.
        if (textState.currentText.isNotBlank()) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The position is read from textState.textZoom, and every drag sends the new
                // factor to textZoom(it), clamped by valueRange to between 0.5 and 2. The custom
                // thumb shrinks the handle to 16 dp and gives it its own remembered interaction
                // source.
                Slider(
                    value = textState.textZoom,
                    onValueChange = { textState.textZoom(it) },
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 8.dp),
                    valueRange = 0.5f..2f,
                    thumb = {
                        val interactionSource = remember { MutableInteractionSource() }
                        SliderDefaults.Thumb(
                            modifier = Modifier.align(Alignment.Center),
                            interactionSource = interactionSource,
                            thumbSize = DpSize(16.dp, 16.dp)
                        )
                    }
                )
            }
        }

        // The buttons only open dialogs; none of them changes textState directly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ProcessItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                imageVector = Icons.Filled.Edit,
                text = "输入",
                onClick = {
                    isOpenInputDialog = true
                }
            )

            ProcessItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                imageVector = Icons.Filled.Title,
                text = "字体",
                onClick = {
                    isOpenFontPickDialog = true
                }
            )

            // The swatch previews the current text colour from textFamilyValue, so it updates
            // after a pick in the colour dialog.
            ProcessColorPickItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                color = textState.textFamilyValue.color,
                text = "颜色",
                onClick = {
                    isOpenTextColorPickDialog = true
                }
            )

            // The same swatch pattern is used for the background colour, also read from
            // textFamilyValue.
            ProcessColorPickItem(
                modifier = Modifier.padding(horizontal = 8.dp),
                color = textState.textFamilyValue.backgroundColor,
                text = "背景",
                onClick = {
                    isOpenBackgroundColorPickDialog = true
                }
            )
        }
    }

    // The dialogs are placed after the Column, outside its layout. AlertDialog draws in its own
    // window, so the panel's arrangement does not affect them.
    if (isOpenInputDialog) {
        // The current text is passed as the starting value, and textChange receives the result
        // only when the user confirms.
        InputTextDialog(
            onDismiss = {
                isOpenInputDialog = false
            },
            text = textState.currentText,
            onInput = textState::textChange
        )
    }

    if (isOpenFontPickDialog) {
        // textFontChange receives the font resource id of the entry that was tapped.
        TextFontPickDialog(
            onDismiss = {
                isOpenFontPickDialog = false
            },
            onFontPick = textState::textFontChange
        )
    }

    if (isOpenTextColorPickDialog) {
        // Text colour uses the shared picker, while the background uses the local grid dialog
        // further down.
        ProcessColorPickerDialog(
            onDismiss = {
                isOpenTextColorPickDialog = false
            },
            onColorPick = textState::textColorChange
        )
    }

    if (isOpenBackgroundColorPickDialog) {
        BackgroundColorPickerDialog(
            onDismiss = {
                isOpenBackgroundColorPickDialog = false
            },
            onColorPick = textState::textBackgroundColorChange
        )
    }
}


@Composable
private fun InputTextDialog(
    onDismiss: () -> Unit,
    text: String,
    onInput: (String) -> Unit
) {
    // The field starts from the text passed in and is edited locally. Because the dialog leaves
    // composition when it closes, each reopening starts again from the latest text.
    var inputText by remember { mutableStateOf(text) }

    // Confirm calls onInput and then onDismiss. The cancel button and an outside tap both reach
    // onDismiss alone, so the typed text is dropped.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onInput(inputText)
                onDismiss()
            }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        text = {
            OutlinedTextField(
                value = inputText,
                onValueChange = { inputText = it },
                textStyle = TextStyle(color = Color.Black),
                label = {
                    Text("请输入：")
                }
            )
        },
        shape = RoundedCornerShape(12.dp),
        containerColor = AlertDialogDefaults.containerColor.copy(alpha = 0.8f)
    )
}

@Composable
private fun TextFontPickDialog(
    onDismiss: () -> Unit,
    onFontPick: (Int) -> Unit
) {
    // The confirm slot is empty because tapping a font both applies it and closes the dialog; the
    // only button is cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        text = {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each entry is drawn in its own font, built from fontData.fontRes, so the list
                // also serves as a preview. The same id is then passed back through onFontPick.
                for (fontData in textProcessFontValueList) {
                    Text(
                        text = fontData.name,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The pick is sent before onDismiss clears the flag, so it still
                                // goes through even though the dialog then disappears.
                                onFontPick(fontData.fontRes)
                                onDismiss()
                            }
                            .padding(8.dp),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(
                            Font(fontData.fontRes)
                        )
                    )
                }
            }
        },
        shape = RoundedCornerShape(12.dp),
        containerColor = AlertDialogDefaults.containerColor.copy(alpha = 0.8f)
    )
}

@Composable
private fun BackgroundColorPickerDialog(
    onDismiss: () -> Unit,
    onColorPick: (Color) -> Unit
) {
    // Lays out the colours of textProcessColorList in a fixed four-column grid, so the number of
    // rows grows with the list.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        text = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
            ) {
                // Padding is applied before aspectRatio(1f), so each square fills the space inside
                // its margin. Clipping before background gives the colour fill its rounded
                // corners.
                items(textProcessColorList) { color ->
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(color)
                            .clickable {
                                // As in the font dialog, the colour is applied first and the
                                // dialog closes right after, so one tap both picks and dismisses.
                                onColorPick(color)
                                onDismiss()
                            }
                    )
                }
            }
        },
        shape = RoundedCornerShape(12.dp),
        containerColor = AlertDialogDefaults.containerColor.copy(alpha = 0.8f)
    )
}
