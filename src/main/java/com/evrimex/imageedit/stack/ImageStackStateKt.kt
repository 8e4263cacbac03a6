/*
 * Keeps one ImageStackState across recompositions and turns the system back press into raising
 * that state's back dialog, so back never leaves the screen directly.
 */
package com.evrimex.imageedit.stack

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

// 文件描述：ImageStackState 工厂方法
@Composable
fun rememberImageStackState(
    imageUri: Uri
): ImageStackState {
    val context = LocalContext.current
    val state = remember {
        ImageStackState(context, imageUri)
    }
    BackHandler {
        state.openBackDialog = true
    }
    return state
}
