/*
 * Keeps one BackendSwitchState across recompositions; being remembered triggers its observer
 * callbacks, which start and stop collection.
 */
@file:JvmName("BackendSwitchStateKt")

package com.selvarex.ps.ui.home.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberBackendSwitchState(): BackendSwitchState {
    val context = LocalContext.current
    return remember {
        BackendSwitchState(context)
    }
}
