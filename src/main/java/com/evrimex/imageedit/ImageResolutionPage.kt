/*
 * Shows a screen for changing an image's resolution: a preview of the image above a control panel,
 * plus the dialogs that report progress and results. `ImageResolutionPage` creates one
 * `ImageResolutionState` for the given URI and passes it to `ResolutionControl`, which reads and
 * edits the width, height and aspect-ratio lock and starts the save through it. The same state
 * feeds two dialogs: `ImageResolutionDialog` renders whatever the state holds in `processing`, and
 * `BackDialog` appears while `openBackDialog` is true. Each dialog's dismiss callback writes back
 * into the state, resetting `processing` to Normal or `openBackDialog` to false.
 */
package com.evrimex.imageedit

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.evrimex.imageedit.resolution.ImageResolutionState
import com.evrimex.imageedit.resolution.ImageResolutionStatus
import com.evrimex.imageedit.resolution.rememberImageResolutionState
import com.evrimex.imageedit.tools.shareImage
import com.evrimex.imageedit.widget.BackDialog

/**
 * The two dialogs sit outside the Column so they are not part of its vertical layout.
 */
@Composable
fun ImageResolutionPage(
    imageUri: Uri,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This one state object is shared by the control panel and both dialogs below, so a change
    // made by one is seen by the others on the next recomposition.
    val imageResolutionState = rememberImageResolutionState(imageUri)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 图片预览
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The preview Box has weight 1f, so it takes whatever height is left after the control
            // panel is measured. ContentScale.Fit scales the whole image into that space without
            // cropping.
            AsyncImage(
                model = imageUri,
                contentDescription = "Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // 控制面板
        ResolutionControl(
            modifier = Modifier.fillMaxWidth(),
            navigateUp = navigateUp,
            resolutionState = imageResolutionState
        )
    }
    // message
    ImageResolutionDialog(
        status = imageResolutionState.processing,
        onDismiss = {
            imageResolutionState.processing = ImageResolutionStatus.Normal
        }
    )
    // 返回弹窗
    BackDialog(
        show = imageResolutionState.openBackDialog,
        onDismiss = {
            imageResolutionState.openBackDialog = false
        },
        onBack = navigateUp
    )
}

@Composable
fun ResolutionControl(
    modifier: Modifier,
    navigateUp: () -> Unit,
    resolutionState: ImageResolutionState
) {
    // The white background is applied before the paddings, so it also fills the padded area.
    // navigationBarsPadding keeps the bottom button row above the system navigation bar.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(top = 8.dp)
            .navigationBarsPadding()
    ) {
        // 第一行：锁定长宽比 / 重置
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Tapping toggles the lock through the state. AnimatedContent animates between the two
            // contents whenever aspectRatioLocked flips.
            TextButton(onClick = resolutionState::changeLockAspectRatio) {
                // 锁定长宽比
                AnimatedContent(targetState = resolutionState.aspectRatioLocked, label = "Locked") { isLocked ->
                    Row {
                        // The icon and label describe the action a tap will take, not the current
                        // state. While locked, the open lock and the "unlock" text are shown.
                        if (isLocked) {
                            Icon(Icons.Default.LockOpen, tint = Color.Black, contentDescription = "Unlock")
                        } else {
                            Icon(Icons.Default.Lock, tint = Color.Black, contentDescription = "Lock")
                        }
                        Text(
                            text = if (isLocked) stringResource(R.string.unlock)
                            else stringResource(R.string.lock),
                            color = Color.Black
                        )
                    }
                }
            }
            // 重置按钮
            IconButton(onClick = resolutionState::reset) { Icon(Icons.Default.Refresh, tint = Color.Black, contentDescription = "Reset") }
        }
        // 第二行：宽 输入框 / X / 高 输入框
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 宽
            OutlinedTextField(
                value = resolutionState.userWidth.toString(),
                onValueChange = { resolutionState.changeWidth(it.toIntOrNull() ?: 0) },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = Color.Black),
                label = { Text(text = stringResource(R.string.width)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // Both text fields show the state's integers and send each edit through `toIntOrNull()
            // ?: 0`. Any text that does not parse, including an empty field or a number beyond Int
            // range, reaches `changeWidth`/`changeHeight` as 0. The field then displays whatever
            // the state holds after that call, not the raw text typed.
            Text(
                text = "X",
                color = Color.Black
            )
            // 高
            OutlinedTextField(
                value = resolutionState.userHeight.toString(),
                onValueChange = { resolutionState.changeHeight(it.toIntOrNull() ?: 0) },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = Color.Black),
                label = { Text(text = stringResource(R.string.height)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        // 第三行：返回 / 修改分辨率 / 保存 （操作按钮行）
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 返回
            IconButton(onClick = navigateUp) {
                // The close button calls navigateUp directly, so it leaves without going through
                // BackDialog.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Cancel",
                    tint = Color.Black
                )
            }
            // 标题
            Text(
                text = "修改分辨率",
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
            // 保存
            IconButton(onClick = resolutionState::changeAndSave) {
                // Saving is delegated entirely to the state. Any status it puts into `processing`
                // is what ImageResolutionDialog displays.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Changed and Save",
                    tint = Color.Black
                )
            }
        }
    }
}

/**
 * Maps each status to at most one dialog. Normal shows nothing, so resetting the status to Normal
 * is what closes any dialog that is open.
 */
@Composable
fun ImageResolutionDialog(
    status: ImageResolutionStatus,
    onDismiss: () -> Unit
) {
    // Read during composition so the share click handler below can use it later.
    val context = LocalContext.current
    when (status) {
        ImageResolutionStatus.Normal -> {}
        ImageResolutionStatus.Processing -> {
            // The spinner dialog can be dismissed by the back button or an outside tap. In the
            // page this sets the status back to Normal, which removes the spinner.
            Dialog(onDismissRequest = onDismiss) {
                CircularProgressIndicator()
            }
        }
        is ImageResolutionStatus.Message -> {
            // Shows the status's own text. The confirm button only calls onDismiss.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onDismiss
                    ) {
                        Text(text = stringResource(R.string.confirm))
                    }
                },
                text = {
                    Text(text = status.message)
                }
            )
        }
        is ImageResolutionStatus.Success -> {
            // The share button does not call onDismiss, so the success dialog stays open after
            // sharing until Cancel or an outside tap. remember(context, status) keeps the same
            // click lambda across recompositions and creates a new one only when the context or
            // the status object changes. This keeps the shared URI tied to the status being
            // displayed.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = remember(context, status) {
                        { context.shareImage(status.uri) }
                    }) {
                        Text(text = stringResource(R.string.share))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                text = { Text(text = stringResource(R.string.saved_success)) }
            )
        }
    }
}
