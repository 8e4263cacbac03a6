/*
 * Builds an AdBannerState once per composition, taking the Context from LocalContext and the
 * SwitchProvider from Koin.
 */
package com.selvarex.ps.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.koinInject

/**
 * 横幅广告状态获取
 */
@Composable
internal fun rememberBannerAdState(): AdBannerState {
    val context = LocalContext.current
    val switchProvider = koinInject<SwitchProvider>()

    // Keyless remember keeps the first instance even if context later changes.
    return remember {
        AdBannerState(
            context = context,
            switchProvider = switchProvider
        )
    }
}
