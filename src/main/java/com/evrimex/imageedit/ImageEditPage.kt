/*
 * Hosts an image editing screen, with the image above a process bar, both driven by one edit state
 * built from the uri, initial process type and cache flag. Back presses and the bar's close action
 * follow the same order: cancel an active process first, then ask for confirmation if cached edits
 * exist, otherwise navigate up. Separate overlays read the same state: a progress dialog while
 * processing, and a celebration dialog once a download uri is set.
 */
package com.evrimex.imageedit

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evrimex.imageedit.edit.rememberImageEditState
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.widget.bottombar.ProcessBar
import com.evrimex.imageedit.edit.widget.image.ProcessImage
import com.evrimex.imageedit.tools.shareImage
import com.evrimex.imageedit.widget.ProcessCelebrate

@Composable
fun ImageEditPage(
    modifier: Modifier = Modifier,
    imageUri: Uri,
    type: ProcessType = ProcessType.None,
    useCache: Boolean = false,
    navigateUp: () -> Unit
) {
    // Every overlay below reads from this one state object.
    val state = rememberImageEditState(imageUri, type, useCache)
    // Set by the back handler or the close action when cached work would be lost; both dialog
    // buttons clear it.
    var openBackHintDialog by remember {
        mutableStateOf(false)
    }

    // Enabled only when there is a process to cancel or cached work. For example, with processType
    // None and hasCache false, the handler is off and system back uses default navigation.
    BackHandler(enabled = state.hasCache || state.processType != ProcessType.None) {
        if (state.processType != ProcessType.None) {
            state.cancelProcess()
        } else {
            openBackHintDialog = true
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image whatever height remains after the bar is measured.
        ProcessImage(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = state
        )

        ProcessBar(
            modifier = Modifier.fillMaxWidth(),
            onClose = {
                if (state.singlePage) {
                    // In single-page mode, close skips both the cancel step and the cache prompt.
                    navigateUp()
                } else {
                    // Otherwise this uses the same order as the back handler, with one extra
                    // branch that navigates up when there is nothing to cancel or save.
                    if (state.processType != ProcessType.None) {
                        state.cancelProcess()
                    } else if (state.hasCache) {
                        openBackHintDialog = true
                    } else {
                        navigateUp()
                    }
                }
            },
            onCache = {
                state.onCache()
            },
            state = state
        )
    }

    // onBack clears the flag before navigating, so the dialog does not reappear if the page stays
    // composed.
    if (openBackHintDialog) {
        BackHintDialog(
            onDismiss = {
                openBackHintDialog = false
            },
            onBack = {
                openBackHintDialog = false
                navigateUp()
            }
        )
    }
    if (state.processing) {
        // An empty dismiss handler keeps the progress dialog open on outside taps or back presses.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
    // Shown while downloadUri is non-null. Dismiss nulls it, but exit navigates up without
    // clearing it.
    state.downloadUri?.let {
        // Read during composition, because the onShare lambda cannot access composition locals.
        val context = LocalContext.current
        ProcessCelebrate(
            imageUri = it,
            onDismiss = {
                state.downloadUri = null
            },
            onShare = {
                context.shareImage(it)
            },
            onExit = navigateUp
        )
    }
}

@Composable
private fun BackHintDialog(
    onDismiss: () -> Unit,
    onBack: () -> Unit
) {
    // Only the confirm button calls onBack; the dismiss button and an outside tap both just close
    // the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onBack
            ) {
                Text("离开")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text("取消")
            }
        },
        text = {
            Text(text = "直接离开图片将无法保存，是否离开?")
        },
        shape = RoundedCornerShape(12.dp)
    )
}
