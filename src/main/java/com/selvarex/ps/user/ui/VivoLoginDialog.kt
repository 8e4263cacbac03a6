/*
 * Shows a dialog that cannot be dismissed, with a notice and one full-width button. Tapping the
 * button swaps it for a spinner, waits one second, then calls `onLogin`, clears the spinner and
 * calls `navigateUp`, all in that order inside one coroutine.
 */
package com.selvarex.ps.user.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

const val vivoLoginDialog = "vivoLoginDialog"

@Composable
fun VivoLoginDialog(
    navigateUp: () -> Unit,
    onLogin: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts false and is kept across recompositions by `remember`; it chooses between the button
    // and the spinner.
    var processing by remember {
        mutableStateOf(false)
    }
    // The empty callback means back presses and outside taps do nothing, so the button is the only
    // way out.
    Dialog(onDismissRequest = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AlertDialogDefaults.containerColor,
                    AlertDialogDefaults.shape
                )
                .padding(16.dp)
                .animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("您还未登录")
            // The button is hidden while processing, so a second tap cannot launch a second
            // coroutine.
            if (processing) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = {
                        processing = true
                        coroutineScope.launch {
                            delay(1.seconds)
                            onLogin()
                            processing = false
                            navigateUp()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("使用 vivo 账户登录")
                }
            }
        }
    }
}
