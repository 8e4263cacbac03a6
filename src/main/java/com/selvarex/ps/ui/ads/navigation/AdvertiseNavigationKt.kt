/*
 * Registers the advertise screen under its route in a Compose navigation graph, passing the
 * caller's home and privacy callbacks straight to AdvertiseRoute.
 */
package com.selvarex.ps.ui.ads.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.ui.ads.AdvertiseRoute

fun NavGraphBuilder.advertiseGraph(navigateToHome: (String) -> Unit, navigateToPrivacy: (Int) -> Unit) {
    composable(route = AdvertiseNavigation.route) {
        AdvertiseRoute(navigateToHome = navigateToHome, navigateToPrivacy = navigateToPrivacy)
    }
}
