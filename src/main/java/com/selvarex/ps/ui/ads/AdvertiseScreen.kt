/*
 * Fills the screen with a dark background and measures it in pixels so an open-screen ads state
 * can supply a view of that size. A centred spinner shows until that view exists. A policy dialog
 * is overlaid whenever the state asks for it.
 */
package com.selvarex.ps.ui.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.selvarex.ps.theme.DarkTheme
import com.selvarex.ps.ui.ads.navigation.AdvertiseNavigation
import com.selvarex.ps.ui.dialog.PolicyDialog

@Composable
fun AdvertiseRoute(
    navigateToHome: (String) -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    BoxWithConstraints(modifier = Modifier
        .fillMaxSize()
        .background(color = Color(0xFF181818))
    ) {
        val density = LocalDensity.current
        // Dp constraints become whole pixels through the current density, so 360dp at density 3
        // gives 1080.
        val width = with(density) { maxWidth.roundToPx() }
        val height = with(density) { maxHeight.roundToPx() }
        // The trailing lambda passes the ad route to navigateToHome, and the state decides when to
        // call it.
        val openScreenAdsState = rememberOpenScreenAdsState(width, height) {
            navigateToHome(AdvertiseNavigation.route)
        }
        val adsView = openScreenAdsState.adsView
        if (adsView == null) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        } else {
            // The factory returns the view the state already built, so AndroidView hosts it.
            AndroidView(
                factory = { adsView },
                modifier = Modifier.fillMaxSize()
            )
        }
        // Both trailing dialog callbacks point at agreePolicy.
        if (openScreenAdsState.openPolicyDialog) DarkTheme {
            PolicyDialog(
                navigateToPrivacy,
                openScreenAdsState::agreePolicy,
                openScreenAdsState::agreePolicy
            )
        }
    }
}
