package com.selvarex.ps.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberMyAppState(): MyAppState {
    val context = LocalContext.current
    val controller = rememberNavController()
    // Without keys, remember keeps the first MyAppState across recompositions, even if context or
    // controller change.
    return remember { MyAppState(context, controller) }
}
