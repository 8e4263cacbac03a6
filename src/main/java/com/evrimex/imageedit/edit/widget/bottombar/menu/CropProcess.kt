/*
 * Shows a horizontally scrolling row of crop aspect-ratio buttons and forwards the chosen ratio to
 * the CropStateScope. Each button animates its colour and text size when its ratio's text matches
 * the state's current ratio. The entry that is a CropAspectRatio.Ratio opens a dialog where the
 * user types width and height, and the quotient becomes a new Ratio. All picks, fixed or typed,
 * reach changeCropAspectRatio through one coroutine scope.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrimex.imageedit.edit.state.ext.CropAspectRatio
import com.evrimex.imageedit.edit.state.scope.CropStateScope
import kotlinx.coroutines.launch

@Composable
fun CropProcess(modifier: Modifier, cropState: CropStateScope) {
    // Tied to this composable, so a pending ratio change is cancelled if CropProcess leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Remembered so the list survives recomposition. The custom entry starts at 1f and is only a
    // label holder; its typed value comes from the dialog.
    val ratios = remember {
        mutableStateListOf(
            CropAspectRatio.RatioImage,
            CropAspectRatio.Ratio1to1,
            CropAspectRatio.Ratio3to2,
            CropAspectRatio.Ratio(1f, "自定义"),
            CropAspectRatio.Ratio3to4,
            CropAspectRatio.Ratio16to9
        )
    }
    Row(
        modifier = modifier
            .height(100.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection compares text, not the ratio value. A custom pick of 16:9 is a new Ratio with
        // the same label, so the custom button stays highlighted whatever number was entered.
        ratios.forEach {
            CropRatioItem(
                ration = it,
                selected = it.text == cropState.cropAspectRatio.text,
                onPick = { aspectRatio ->
                    scope.launch {
                        // Each pick launches its own coroutine, so rapid taps may queue several
                        // changes.
                        cropState.changeCropAspectRatio(aspectRatio)
                    }
                }
            )
        }
    }
}

@Composable
private fun CropRatioItem(
    modifier: Modifier = Modifier,
    ration: CropAspectRatio,
    selected: Boolean,
    onPick: (CropAspectRatio) -> Unit,
) {
    // Colour animates between the theme primary and gray as selection flips.
    val contentColor by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.primary else Color.Gray,
        label = "Crop Color Animate"
    )
    // Animates an Int (14 selected, 12 not), which is then converted to sp.
    val textSize by animateIntAsState(
        if (selected) 14 else 12,
        label = "Crop Size Animate"
    )

    // 比例输入弹窗
    var openRatioInputDialog by remember { mutableStateOf(false) }
    // A Ratio entry never calls onPick directly; tapping only opens the dialog, and the pick
    // happens on confirm.
    if (ration is CropAspectRatio.Ratio) {
        TextButton(
            onClick = { openRatioInputDialog = true },
            modifier = modifier
        ) {
            Text(
                text = ration.text,
                color = contentColor,
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold
            )
        }
    } else {
        TextButton(
            onClick = { onPick.invoke(ration) },
            modifier = modifier
        ) {
            Text(
                text = ration.text,
                color = contentColor,
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    // The dialog is composed only while the flag is true, so its remembered width and height reset
    // to 0 on every opening.
    if (openRatioInputDialog) {
        // A typed value is wrapped in a fresh Ratio reusing the custom label so the text-based
        // selection check still matches it.
        RatioInputDialog(
            onInput = {
                onPick(
                    CropAspectRatio.Ratio(it, "自定义")
                )
            },
            onDismiss = {
                openRatioInputDialog = false
            }
        )
    }

}

@Composable
private fun RatioInputDialog(
    onInput: (Float) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Both values start at 0, so the fields first show "0" and a bare confirm is rejected.
    var width by remember { mutableStateOf(0) }
    var height by remember { mutableStateOf(0) }
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (width > 0 && height > 0) {
                    onInput(width.toFloat() / height.toFloat())
                    // Confirming closes the dialog by itself; onInput only reports the value.
                    onDismiss()
                } else {
                    Toast.makeText(context, "比例错误，请重新输入...", Toast.LENGTH_SHORT).show()
                }
            }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        title = {
            Text(text = "自定义比例")
        },
        text = {
            Row {
                // Width and height take weight 1 each around a 0.2-weight colon, keeping the
                // separator narrow.
                OutlinedTextField(
                    modifier = Modifier
                        .weight(1f),
                    value = width.toString(),
                    onValueChange = { width = it.toIntOrNull() ?: 0 },
                    textStyle = TextStyle(color = Color.Black),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(0.2f),
                    text = ":",
                    textAlign = TextAlign.Center
                )
                OutlinedTextField(
                    modifier = Modifier
                        .weight(1f),
                    value = height.toString(),
                    onValueChange = { height = it.toIntOrNull() ?: 0 },
                    textStyle = TextStyle(color = Color.Black),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )
            }
        },
        shape = RoundedCornerShape(12.dp)
    )
}
