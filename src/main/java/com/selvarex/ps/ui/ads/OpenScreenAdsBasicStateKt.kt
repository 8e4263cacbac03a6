/*
 * Keeps one state per call site; later changes to size or onNext are ignored because remember has
 * no keys.
 */
package com.selvarex.ps.ui.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberOpenScreenAdsState(
    adWidth: Int,
    adHeight: Int,
    onNext: () -> Unit,
): OpenScreenAdsBasicState {
    val context = LocalContext.current
    return remember {
        OpenScreenAdsBasicState(context, adWidth, adHeight, onNext)
    }
}
