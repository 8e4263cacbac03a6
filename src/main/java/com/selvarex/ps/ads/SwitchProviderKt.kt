/*
 * Returns the ad switch as Compose state: false until the first stored value arrives, collected
 * only while the lifecycle is started.
 */
package com.selvarex.ps.ads

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject

@Composable
fun GetADSwitch(): Boolean {
    val switchProvider = koinInject<SwitchProvider>()

    return switchProvider.adSwitchFlow.collectAsStateWithLifecycle(false).value
}
